// Stand-in for the renamed androidx fragment manager; it wraps the platform's android.app.FragmentManager.
package Y;

import android.app.FragmentManager;

public final class L_2 {
    public final FragmentManager manager;

    public L_2(FragmentManager manager) {
        this.manager = manager;
    }
}
