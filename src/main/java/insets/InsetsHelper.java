package insets;

import android.view.Window;
import android.view.WindowInsetsController;

/** Immersive mode: content under the bars, bars shown by a swipe. */
public class InsetsHelper {

    public static void prepare(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void applyBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
