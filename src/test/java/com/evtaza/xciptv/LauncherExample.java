/*
 * Creates and starts the main activity, then drains the main looper. It prints each side-menu
 * title with its icon's resource entry name, then the text the main fragment shows. Resume runs
 * inside a try, because it can end in a NullPointerException. The catch prints which activity, if
 * any, the update check started before that, and the exception's message.
 */
package com.evtaza.xciptv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/** The README's start: drives the launcher activity as the host does and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {

    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        // the time zone that the full product's earlier screens store before the main screen runs
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decode("ScKit-0af6f821f025f0670661f28d31797ba9", "ScKit-0532fe8201ab35dd"), "UTC").commit();
        // Only create and start run here. Resume comes later, so its failure is caught after the
        // menu and fragment are printed.
        ActivityController<ORPlayerMainActivity> controller = Robolectric.buildActivity(ORPlayerMainActivity.class).create().start();
        shadowOf(Looper.getMainLooper()).idle();
        ORPlayerMainActivity activity = controller.get();
        System.out.println("Side menu (hidden labels show as their tokens):");
        for (int i = 0; i < activity.titles.length; i++) {
            // getResourceEntryName turns an icon's resource id into its name, for example the emu
            // drawable prints as emu.
            System.out.println("  " + activity.titles[i] + "  [" + activity.getResources().getResourceEntryName(activity.icons[i]) + "]");
        }
        // The fragment's view is the TextView that MainFragment builds, so its text is the server
        // name.
        System.out.println("Main fragment shows: \"" + ((TextView) activity.getFragmentManager()
                .findFragmentById(R.id.container_fragment).getView()).getText() + "\"");
        try {
            controller.resume();
            System.out.println("Resumed.");
        } catch (NullPointerException stop) {
            // getNextStartedActivity gives null when resume started nothing before throwing.
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("On resume the update check opened " + (next == null ? "nothing" : next.getComponent().getShortClassName()) + ",");
            System.out.println("then the start stopped in Methods.isServiceRunning: it asks for a system service whose name is hidden,");
            System.out.println("and gets none (" + stop.getMessage() + ").");
        }
    }
}
