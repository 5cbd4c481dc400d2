/*
 * doInBackground only formats the current time with the activity's dateFormat. All writes happen
 * in onPostExecute on the main thread, so the activity's fields, its preferences and the shared
 * store are changed there and nowhere else.
 */
package tasks;

import android.os.AsyncTask;

import com.evtaza.xciptv.ORPlayerMainActivity;
import settings.AppSettings;

import java.util.Date;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/**
 * Records the time of this update under the key checkUpdateSchedule reads, then clears
 * updateRunning and the store flag that checkUpdateSchedule set.
 */
public class UpdateTask extends AsyncTask<Void, Void, String> {

    private final ORPlayerMainActivity activity;

    public UpdateTask(ORPlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return activity.dateFormat.format(new Date());
    }

    @Override
    protected void onPostExecute(String now) {
        // apply updates the in-memory preferences at once and writes to disk later. The test reads
        // this value back and finds it under two minutes old.
        activity.prefs.edit()
                .putString(StringDecoder.decode("ScKit-f9f1f10f4d9b062ba3fbd8bba036120e95340e50e0b7a9a57f33c39f51135b53","ScKit-53cbbe713cc3730a"), now)
                .apply();
        // Cleared only after the record is written, in the same main-thread step.
        activity.updateRunning = false;
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-58a722215fdda7a535cd2e9578c5ad9480e3a33498f79571772e07cd1c263df0","ScKit-66fe40538cf992e3"), false);
    }
}
