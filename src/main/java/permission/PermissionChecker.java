package permission;

import android.Manifest;
import android.app.Activity;

public class PermissionChecker {

    /** The state of the storage permission. */
    public static int check(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
