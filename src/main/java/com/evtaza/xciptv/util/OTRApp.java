package com.evtaza.xciptv.util;

import android.app.Application;

/**
 * The application. instance is set in onCreate, before any activity, so Methods can open its
 * preferences when it loads.
 */
public class OTRApp extends Application {

    public static OTRApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
