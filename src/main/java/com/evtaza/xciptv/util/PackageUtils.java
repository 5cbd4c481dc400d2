/*
 * Returns the app's package name through OTRApp.instance, which must be set first.
 */
package com.evtaza.xciptv.util;

public class PackageUtils {

    public static String getPackageName() {
        return OTRApp.instance.getPackageName();
    }
}
