package home;

import android.view.View;

import com.evtaza.xciptv.ORPlayerMainActivity;

/** The menu button: narrows an expanded menu, widens a narrow one. */
public final class MenuButtonListener implements View.OnClickListener {

    private final ORPlayerMainActivity activity;

    public MenuButtonListener(ORPlayerMainActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ORPlayerMainActivity.menuExpanded) activity.collapseMenu();
        else activity.expandMenu();
    }
}
