package channels;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.evtaza.xciptv.R;

import java.util.List;
import java.util.Map;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/** The change-channel list's rows: each entry's title, under the key populateChannels puts it. */
public class EntryListAdapter extends SimpleAdapter {

    public EntryListAdapter(int variant, Context context, List<? extends Map<String, ?>> entries) {
        super(context, entries, R.layout.entry_row,
                new String[]{StringDecoder.decode("ScKit-55a0029a2930e3446a29b4b1e0d40337", "ScKit-7e369f69a678cbd3")},
                new int[]{R.id.entry_title});
    }
}
