// Stand-in for androidx's FragmentActivity: the fragment library loads androidx core's resource class, which Debian's aapt cannot make, so this hands its fragment manager on to the platform.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** The activity's fragment manager. */
    public final FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
