// Stand-in for the renamed androidx ContextCompat receiver registration; it hands on to the platform.
package P3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class b_2 {

    public static void t(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }
}
