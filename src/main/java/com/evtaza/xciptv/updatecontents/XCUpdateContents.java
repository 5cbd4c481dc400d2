/*
 * An activity that adds no code of its own to Activity.
 */
package com.evtaza.xciptv.updatecontents;

import android.app.Activity;

public class XCUpdateContents extends Activity {
}
