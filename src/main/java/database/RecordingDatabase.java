/*
 * Keeps scheduled recordings in SQLite, each a date and a status in text columns, and lists the
 * dates of those with a given status.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import models.ScheduledRecording;

import java.util.ArrayList;

/** The table of scheduled recordings: a date and a status each. */
public class RecordingDatabase extends SQLiteOpenHelper {

    public static final String TABLE = "recordings";

    public RecordingDatabase(Context context, int variant) {
        super(context, "recordings.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both columns are plain text with no key, so duplicate rows are allowed.
        db.execSQL("CREATE TABLE " + TABLE + " (date TEXT, status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<ScheduledRecording> getRecordings(String status) {
        ArrayList<ScheduledRecording> recordings = new ArrayList<>();
        // Only the date column is read. Rows must match status as exact text and come back in
        // rowid order; a status with no rows gives an empty list.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"date"}, "status = ?",
                new String[]{status}, null, null, "rowid")) {
            while (cursor.moveToNext()) recordings.add(new ScheduledRecording(cursor.getString(0)));
        }
        return recordings;
    }
}
