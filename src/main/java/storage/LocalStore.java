package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** A local store; the int picks one of two store files. */
public class LocalStore extends SQLiteOpenHelper {

    public LocalStore(Context context, int which) {
        super(context, which == 0 ? "local_store_0.db" : "local_store_1.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
