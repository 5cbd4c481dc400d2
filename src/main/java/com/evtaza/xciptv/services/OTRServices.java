/*
 * A service whose onBind returns null, so binding clients get no interface.
 */
package com.evtaza.xciptv.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OTRServices extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
