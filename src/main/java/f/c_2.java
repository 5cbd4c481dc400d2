package f;

import android.view.View;

import com.evtaza.xciptv.ORPlayerMainActivity;

/** The menu button: narrows an expanded menu, widens a narrow one. */
public final class c_2 implements View.OnClickListener {

    private final ORPlayerMainActivity activity;

    public c_2(ORPlayerMainActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ORPlayerMainActivity.menuExpanded) activity.collapseMenu();
        else activity.expandMenu();
    }
}
