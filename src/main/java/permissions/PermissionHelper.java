/*
 * Returns Context.checkSelfPermission's answer: PERMISSION_GRANTED or PERMISSION_DENIED.
 */
package permissions;

import android.content.Context;

public class PermissionHelper {

    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
