/*
 * Handles a click in the change-channel list. It takes the map at the clicked position, reads its
 * link, asks the activity to open that link with an ACTION_VIEW intent, then hides the
 * change-channel panel.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.evtaza.xciptv.ChannelListActivity;

import java.util.HashMap;
import java.util.List;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/** A click on an entry plays its link and closes the change-channel panel. */
public class EntryClickListener implements AdapterView.OnItemClickListener {

    private final ChannelListActivity activity;
    private final List<HashMap<String, String>> entries;

    public EntryClickListener(int variant, ChannelListActivity activity, List<HashMap<String, String>> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes entries directly, so entries must be in the list's order. The key
        // comes from StringDecoder.decode at run time.
        String link = entries.get(position).get(StringDecoder.decode("ScKit-7ca4c99f69f6b164a7e28faea31365c6", "ScKit-7e369f69a678cbd3"));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        activity.changeChannelPanel.setVisibility(View.GONE);
    }
}
