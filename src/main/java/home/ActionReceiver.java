/*
 * Reacts to a broadcast in one of two ways set at construction: it either runs the activity's
 * update check or swaps in a new MainFragment.
 */
package home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtaza.xciptv.ORPlayerMainActivity;
import com.evtaza.xciptv.R;

import androidx.fragment.app.FragmentTransaction;

/** 1: the system broadcasts run the update check; 0: the app's broadcast puts a new MainFragment up. */
public class ActionReceiver extends BroadcastReceiver {

    private final ORPlayerMainActivity activity;
    private final int kind;

    public ActionReceiver(ORPlayerMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any kind other than 1 takes the fragment branch.
        if (kind == 1) {
            activity.checkUpdateSchedule();
        } else {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container_fragment, new MainFragment());
            // commit schedules the replace to run later on the main thread, not at once.
            transaction.commit();
        }
    }
}
