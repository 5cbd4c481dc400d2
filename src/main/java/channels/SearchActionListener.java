/*
 * Filters the category's channels by the typed text and shows the matches in the grid.
 */
package channels;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evtaza.xciptv.ChannelListActivity;

import model.ChannelRecord;

import java.util.ArrayList;
import java.util.Locale;

/** The search field's action: shows the channels whose title holds the query and closes the search panel. */
public final class SearchActionListener implements TextView.OnEditorActionListener {

    private final ChannelListActivity activity;

    public SearchActionListener(ChannelListActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        activity.searchQuery = view.getText().toString();
        // Both sides are lower-cased with Locale.ROOT, so the match ignores case the same way on
        // any device locale; an empty query matches every channel.
        String query = activity.searchQuery.toLowerCase(Locale.ROOT);
        ArrayList<ChannelRecord> found = new ArrayList<>();
        // Searches allItems, the whole loaded category, even when the grid shows only favourites.
        for (Object item : activity.allItems) {
            ChannelRecord entry = (ChannelRecord) item;
            if (entry.title.toLowerCase(Locale.ROOT).contains(query)) found.add(entry);
        }
        LoadTask.show(activity, found);
        activity.searchPanel.setVisibility(View.GONE);
        return true;
    }
}
