package dialogs;

import android.app.AlertDialog;

import com.evtaza.xciptv.ChannelListActivity;

import listeners.DismissListener;

/** Cancel on the channel confirm dialog: dismisses it. */
public class DialogButtonListener extends DismissListener {

    public DialogButtonListener(int variant, ChannelListActivity activity, AlertDialog dialog) {
        super(dialog, variant);
    }
}
