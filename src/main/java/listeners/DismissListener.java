/*
 * A click listener whose only action is closing the dialog it was built with.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

/** A click dismisses the dialog. */
public class DismissListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public DismissListener(AlertDialog dialog, int variant) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
