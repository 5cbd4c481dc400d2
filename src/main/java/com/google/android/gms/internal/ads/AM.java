package com.google.android.gms.internal.ads;

public class AM {

    public static final String SKIP_NETWORK_SCAN = "skip_network_scan";

    /** Whether the network scan is skipped. */
    public static boolean j() {
        return Bw.O().getBoolean(SKIP_NETWORK_SCAN, false);
    }
}
