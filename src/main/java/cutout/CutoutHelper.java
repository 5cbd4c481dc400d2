/*
 * Lets a window lay out into the display cutout along the short edges.
 */
package cutout;

import android.view.WindowManager;

public class CutoutHelper {

    public static void apply(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
