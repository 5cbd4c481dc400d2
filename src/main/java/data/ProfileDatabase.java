/*
 * Creates and opens the SQLite file that holds the profiles table.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The profiles table, one row a profile, read by ProfileReader.read. */
public class ProfileDatabase extends SQLiteOpenHelper {

    public static final String TABLE = "profiles";

    public ProfileDatabase(Context context, int variant) {
        super(context, "profiles.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // label is the primary key, so each label names at most one row; the other columns default
        // to empty strings rather than null.
        db.execSQL("CREATE TABLE " + TABLE + " (label TEXT PRIMARY KEY, code TEXT NOT NULL DEFAULT '',"
                + " info TEXT NOT NULL DEFAULT '', detail TEXT NOT NULL DEFAULT '', flags TEXT NOT NULL DEFAULT '')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
