/*
 * Handles the confirming button of a channel dialog. It toggles the stored link's favourite flag
 * through DataLoader, closes the dialog, then rebuilds the change-channel panel with
 * populateChannels.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.evtaza.xciptv.ChannelListActivity;

import data.DataLoader;

/** Yes on the channel confirm dialog: toggles the favourite, dismisses and refreshes the panel. */
public class ConfirmClickListener implements View.OnClickListener {

    private final ChannelListActivity activity;
    private final AlertDialog dialog;
    private final DataLoader dataLoader;
    private final String link;

    public ConfirmClickListener(ChannelListActivity activity, AlertDialog dialog, DataLoader dataLoader, String link, int variant) {
        this.activity = activity;
        this.dialog = dialog;
        this.dataLoader = dataLoader;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // The toggle comes before the refresh, so the rebuilt panel reads the new favourite state.
        dataLoader.toggleFavourite(link);
        dialog.dismiss();
        ChannelListActivity.populateChannels(activity);
    }
}
