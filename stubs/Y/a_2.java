// Stand-in for the renamed androidx fragment transaction; it hands on to the platform's FragmentTransaction.
package Y;

import android.app.Fragment;
import android.app.FragmentTransaction;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(L_2 fragmentManager) {
        transaction = fragmentManager.manager.beginTransaction();
    }

    /** Replaces what the container holds with the fragment. */
    public final void g(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
    }

    /** Commits, allowing state loss when asked. */
    public final int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
