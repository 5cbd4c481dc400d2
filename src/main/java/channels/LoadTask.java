/*
 * Runs in one of two modes fixed by the constructor. A prepare run only clears allItems and
 * shownItems and shows the progress bar, on the main thread. A load run reads the activity's
 * category from the database on a background thread, then replaces allItems, fills the grid
 * through show and hides the progress views. Buttons and search call show directly with their own
 * lists.
 */
package channels;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;

import com.evtaza.xciptv.ChannelListActivity;
import com.evtaza.xciptv.R;

import markers.PrepareTag;

import model.ChannelRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * (Object), PrepareTag and () prepare the screen: they clear the lists and show the progress bar.
 * Every other constructor loads the category's channels and shows them in the grid.
 */
public class LoadTask extends AsyncTask<Void, Void, ArrayList<ChannelRecord>> {

    private final ChannelListActivity activity;
    /**
     * True for the prepare constructors and false for the loading ones; every callback branches on
     * it.
     */
    private final boolean prepare;

    private LoadTask(ChannelListActivity activity, boolean prepare) {
        this.activity = activity;
        this.prepare = prepare;
    }

    public LoadTask(ChannelListActivity activity) {
        this(activity, true);
    }

    public LoadTask(ChannelListActivity activity, Object tag) {
        this(activity, true);
    }

    public LoadTask(ChannelListActivity activity, PrepareTag tag) {
        this(activity, true);
    }

    public LoadTask(ChannelListActivity activity, int variant) {
        this(activity, false);
    }

    public LoadTask(ChannelListActivity activity, ChannelLoadTag tag) {
        this(activity, false);
    }

    public LoadTask(ChannelListActivity activity, ExtendedLoadTag tag) {
        this(activity, false);
    }

    public LoadTask(ChannelListActivity activity, FallbackLoadTag tag) {
        this(activity, false);
    }

    public LoadTask(ChannelListActivity activity, UpdateCheckTag tag) {
        this(activity, false);
    }

    public LoadTask(ChannelListActivity activity, AltUpdateCheckTag tag) {
        this(activity, false);
    }

    @Override
    protected void onPreExecute() {
        if (prepare) {
            activity.allItems.clear();
            activity.shownItems.clear();
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ArrayList<ChannelRecord> doInBackground(Void... params) {
        // Runs off the main thread, so only the database is touched here and no view is.
        return prepare ? null : activity.dataLoader.getEntries(activity.categoryId);
    }

    @Override
    protected void onPostExecute(ArrayList<ChannelRecord> entries) {
        // A prepare run returns null from doInBackground, so it has to stop here, before addAll is
        // given that null.
        if (prepare) return;
        activity.allItems.clear();
        activity.allItems.addAll(entries);
        show(activity, entries);
        activity.progressBar.setVisibility(View.GONE);
        activity.progressContainer.setVisibility(View.GONE);
    }

    /**
     * Puts these channels in shownItems, binds the grid to their titles and shows their count; a
     * click on a grid channel plays its link.
     */
    public static void show(ChannelListActivity activity, List<ChannelRecord> entries) {
        // shownItems must hold the same channels in the same order as titles, since one grid
        // position indexes both.
        activity.shownItems.clear();
        activity.shownItems.addAll(entries);
        ArrayList<String> titles = new ArrayList<>();
        for (ChannelRecord entry : entries) titles.add(entry.title);
        ChannelListActivity.channelGrid.setAdapter(
                new ArrayAdapter<>(activity, R.layout.entry_row, titles));
        // The listener reads shownItems at click time, not this entries list, so it follows
        // whichever list show was given last.
        ChannelListActivity.channelGrid.setOnItemClickListener((parent, view, position, id) -> activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(((ChannelRecord) activity.shownItems.get(position)).link))));
        activity.itemCountText.setText(String.valueOf(entries.size()));
    }
}
