package dialogs;

import android.app.AlertDialog;
import android.view.View;

import com.evtaza.xciptv.ChannelListActivity;

/** Cancel on the channel confirm dialog: dismisses it. */
public class DialogButtonListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public DialogButtonListener(int variant, ChannelListActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
