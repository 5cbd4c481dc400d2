/*
 * An activity with no code of its own beyond Activity's.
 */
package com.evtaza.xciptv;

import android.app.Activity;

public class SplashActivity extends Activity {
}
