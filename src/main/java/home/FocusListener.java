package home;

import android.view.View;

import com.evtaza.xciptv.ORPlayerMainActivity;

/** The menu widens when it gains focus and narrows when it loses it. */
public class FocusListener implements View.OnFocusChangeListener {

    private final ORPlayerMainActivity activity;

    public FocusListener(ORPlayerMainActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) activity.expandMenu();
        else activity.collapseMenu();
    }
}
