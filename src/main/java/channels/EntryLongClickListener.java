/*
 * Turns a long click on a row into a confirm dialog for the value stored under one key of that
 * row's map.
 */
package channels;

import android.view.View;
import android.widget.AdapterView;

import com.evtaza.xciptv.ChannelListActivity;

import java.util.HashMap;
import java.util.List;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/** A long click on an entry asks to confirm the favourite change for its link. */
public class EntryLongClickListener implements AdapterView.OnItemLongClickListener {

    private final ChannelListActivity activity;
    private final List<HashMap<String, String>> entries;

    public EntryLongClickListener(ChannelListActivity activity, List<HashMap<String, String>> entries, int variant) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the rows were built from; returning true consumes the
        // long click, so no plain click follows it.
        ChannelListActivity.showConfirmDialog(activity, activity.dataLoader,
                entries.get(position).get(StringDecoder.decode("ScKit-7ca4c99f69f6b164a7e28faea31365c6", "ScKit-7e369f69a678cbd3")));
        return true;
    }
}
