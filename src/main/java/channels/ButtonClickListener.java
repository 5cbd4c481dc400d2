/*
 * Handles a click on one of the channel screen's buttons, picked by the number given at
 * construction. Depending on that number it hides or shows a panel, puts channels in the grid
 * through LoadTask.show, flips the static adultMode or shows a message.
 */
package channels;

import android.view.View;

import com.evtaza.xciptv.ChannelListActivity;
import com.evtaza.xciptv.R;
import com.evtaza.xciptv.util.Methods;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/**
 * The channel screen's buttons: 0 and 1 close the change-channel panel, 2 shows all channels, 3
 * switches the adult mode, 4 opens the search panel, 5 shows the favourites and 6 the hint.
 */
public class ButtonClickListener implements View.OnClickListener {

    private final ChannelListActivity activity;
    private final int button;

    public ButtonClickListener(ChannelListActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // A number outside 0 to 6 does nothing.
        switch (button) {
            case 0:
            case 1:
                activity.changeChannelPanel.setVisibility(View.GONE);
                break;
            case 2:
                LoadTask.show(activity, activity.allItems);
                break;
            case 3:
                // adultMode is static, so the switch holds for every ChannelListActivity; any
                // value other than the decoded on value counts as off, and a click turns it on.
                String on = StringDecoder.decode("ScKit-ddd5a4bf67d040bc80b71b5c2a136df8", "ScKit-bd272b8dcb2f7cf7");
                if (ChannelListActivity.adultMode.equals(on)) {
                    ChannelListActivity.adultMode = StringDecoder.decode("ScKit-62e3b7d8a91685b858bbf1c47511ac24", "ScKit-bd272b8dcb2f7cf7");
                    activity.adultButton.setBackground(activity.getDrawable(R.drawable.button_adult_off));
                } else {
                    ChannelListActivity.adultMode = on;
                    activity.adultButton.setBackground(activity.getDrawable(R.drawable.button_adult_on));
                }
                break;
            case 4:
                // Focus moves to the search field so typing lands there at once;
                // SearchActionListener hides the panel again.
                activity.searchPanel.setVisibility(View.VISIBLE);
                activity.searchInput.requestFocus();
                break;
            case 5:
                // Only this category's favourites go to the grid, while allItems keeps the whole
                // category for later searches.
                LoadTask.show(activity, activity.dataLoader.getFavourites(activity.categoryId));
                break;
            case 6:
                Methods.showMessageDialog(activity, activity.getString(R.string.favourites_hint));
                break;
        }
    }
}
