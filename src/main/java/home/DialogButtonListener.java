/*
 * Dismisses a dialog when its button is clicked; for button 0 only, it also finishes the activity.
 */
package home;

import android.app.AlertDialog;
import android.view.View;

import com.evtaza.xciptv.ORPlayerMainActivity;

/** The main screen's dialog buttons: 0 (exit yes) dismisses and finishes, the others dismiss. */
public class DialogButtonListener implements View.OnClickListener {

    private final ORPlayerMainActivity activity;
    private final AlertDialog dialog;
    private final int button;

    public DialogButtonListener(ORPlayerMainActivity activity, AlertDialog dialog, int button) {
        this.activity = activity;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is gone before the activity finishes.
        dialog.dismiss();
        if (button == 0) activity.finish();
    }
}
