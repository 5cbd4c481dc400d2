/*
 * A service with no binder: onBind returns null, so binding clients get nothing.
 */
package com.evtaza.xciptv.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RecordingServices extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
