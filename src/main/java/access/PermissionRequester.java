/*
 * Asks for the permissions; the activity gets the answer under requestCode.
 */
package access;

import android.app.Activity;

public class PermissionRequester {

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
