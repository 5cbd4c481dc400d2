// Stand-in for the renamed androidx activity base class; it hands its fragment manager on to the platform.
package f;

import android.app.Activity;

import Y.L_2;

public class o_2 extends Activity {

    /** The activity's fragment manager. */
    public final L_2 Q() {
        return new L_2(getFragmentManager());
    }
}
