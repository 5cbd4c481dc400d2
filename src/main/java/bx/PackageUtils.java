package bx;

import com.evtaza.xciptv.util.OTRApp;

public class PackageUtils {

    public static String getPackageName() {
        return OTRApp.instance.getPackageName();
    }
}
