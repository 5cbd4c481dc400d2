/*
 * Wraps a SQLite channels table that is created on first open. Queries by category and by
 * favourite flag return ChannelRecord lists built from title, link and logo. It also gives a
 * distinct category list and flips the favourite flag by link.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.ChannelRecord;

import java.util.ArrayList;

/** The channels table: title, link, logo, category and a favourite flag. */
public class DataLoader extends SQLiteOpenHelper {

    public static final String TABLE = "channels";
    /**
     * read() passes these to ChannelRecord in this order: title, link, logo.
     */
    private static final String[] COLUMNS = {"title", "link", "logo"};

    public DataLoader(Context context) {
        // Version 1 with an empty onUpgrade, so raising the version would leave the old table as
        // it is.
        super(context, "channels.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (title TEXT, link TEXT, logo TEXT, category TEXT,"
                + " favourite INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens the table, creating it on first use. */
    public void load() {
        getWritableDatabase();
    }

    public ArrayList<ChannelRecord> getAllEntries() {
        return read(null, null);
    }

    public ArrayList<ChannelRecord> getEntries(String category) {
        return read("category = ?", new String[]{category});
    }

    public ArrayList<ChannelRecord> getFavourites(String category) {
        return read("category = ? AND favourite = 1", new String[]{category});
    }

    public ArrayList<String> getCategories() {
        ArrayList<String> categories = new ArrayList<>();
        // The distinct flag and the ordering by category give each category once, in sorted order.
        try (Cursor cursor = getReadableDatabase().query(true, TABLE, new String[]{"category"}, null, null,
                null, null, "category", null)) {
            while (cursor.moveToNext()) categories.add(cursor.getString(0));
        }
        return categories;
    }

    /** Marks the channel with this link as a favourite, or unmarks it. */
    public void toggleFavourite(String link) {
        // 1 - favourite flips 0 to 1 and 1 to 0; every row with this link changes, and an unknown
        // link changes nothing.
        getWritableDatabase().execSQL("UPDATE " + TABLE + " SET favourite = 1 - favourite WHERE link = ?",
                new Object[]{link});
    }

    private ArrayList<ChannelRecord> read(String selection, String[] args) {
        ArrayList<ChannelRecord> entries = new ArrayList<>();
        // Rows come back in rowid order, and try-with-resources closes the cursor even when a read
        // fails.
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                entries.add(new ChannelRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return entries;
    }
}
