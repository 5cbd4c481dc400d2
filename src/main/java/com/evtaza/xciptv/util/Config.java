package com.evtaza.xciptv.util;

import com.evtaza.xciptv.R;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/**
 * Build constants. mode is the default configuration, the value the main screen compares it with.
 */
public class Config {

    public static String mode = StringDecoder.decode("ScKit-69c6d727adc8d70e38a797636136913f","ScKit-9b01d663ae930b26");
    public static String buildFlavor = "";

    public static String getAppLabel() {
        return OTRApp.instance.getString(R.string.app_name);
    }

    public static String bifj() {
        return PackageUtils.getPackageName();
    }
}
