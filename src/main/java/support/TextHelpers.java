/*
 * Small string helpers. One joins four parts through CommonHelpers, one logs two parts joined at
 * debug level under the tag given last, and one starts a StringBuilder holding two parts.
 */
package support;

import android.util.Log;

import common.CommonHelpers;

public class TextHelpers {

    public static String concatParts(String a, String b, String c, String d) {
        return CommonHelpers.concatFour(a, b, c, d);
    }

    public static void logJoined(String a, String b, String tag) {
        Log.d(tag, a + b);
    }

    public static StringBuilder startBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
