// Stand-in for the renamed androidx local broadcast manager; it registers with the platform, not exported.
package i0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class c_2 {
    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context.getApplicationContext());
    }

    public final void b(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public final void d(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
