package com.google.android.gms.internal.ads;

import settings.SettingsStore;

public class Bw {

    private static final SettingsStore store = new SettingsStore();

    /** The one settings store. */
    public static SettingsStore O() {
        return store;
    }
}
