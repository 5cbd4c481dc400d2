/*
 * Flips the favourite flag of the channel with the given link, then closes the dialog.
 */
package home;

import android.app.AlertDialog;
import android.view.View;

import data.DataLoader;

/** Yes on the confirm dialog: toggles the favourite and dismisses. */
public final class FavouriteConfirmListener implements View.OnClickListener {

    private final AlertDialog dialog;
    private final DataLoader dataLoader;
    private final String value;

    public FavouriteConfirmListener(AlertDialog dialog, String mode, DataLoader dataLoader, String value) {
        this.dialog = dialog;
        this.dataLoader = dataLoader;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        // The toggle writes straight to the database on the main thread, before the dialog is
        // dismissed.
        dataLoader.toggleFavourite(value);
        dialog.dismiss();
    }
}
