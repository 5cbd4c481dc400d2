/*
 * Builds a plain list of the distinct categories read from the channels database, and a tap starts
 * ChannelListActivity with the picked category as an extra. It also records the display's real
 * width in pixels.
 */
package com.evtaza.xciptv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import data.DataLoader;

import java.util.ArrayList;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/** Lists the categories of the stored channels; picking one opens its channel list. */
public class CategoriesActivity extends Activity {

    /**
     * Static, so other screens can read it once this activity has been created.
     */
    public static int displayWidth;
    public DataLoader dataLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getDisplay().getRealMetrics(displayMetrics);
        displayWidth = displayMetrics.widthPixels;
        dataLoader = new DataLoader(this);
        ArrayList<String> categories = dataLoader.getCategories();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ChannelListActivity.class);
            // position indexes categories, the same list the adapter shows.
            intent.putExtra(StringDecoder.decode("ScKit-6d64255e048341a40bc27925dc818cc3", "ScKit-397b90d303cd37cc"), categories.get(position));
            startActivity(intent);
        });
        setContentView(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database helper opened in onCreate when the activity goes away.
        dataLoader.close();
    }
}
