package data;

import android.database.Cursor;

import settings.AppSettings;

import update.UpdateInfo;

public class ProfileReader {

    /**
     * Reads the profile named by the store's value for key (def when unset). A missing profile
     * gives a record of empty strings.
     */
    public static UpdateInfo read(String key, String def, ProfileDatabase db) {
        UpdateInfo info = new UpdateInfo();
        try (Cursor cursor = db.getReadableDatabase().query(ProfileDatabase.TABLE,
                new String[]{"label", "code", "info", "detail", "flags"}, "label = ?",
                new String[]{AppSettings.store().getString(key, def)}, null, null, null)) {
            if (cursor.moveToFirst()) {
                info.label = cursor.getString(0);
                info.code = cursor.getString(1);
                info.info = cursor.getString(2);
                info.detail = cursor.getString(3);
                info.flags = cursor.getString(4);
            }
        }
        return info;
    }
}
