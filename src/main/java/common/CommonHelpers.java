package common;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import settings.AppSettings;

public class CommonHelpers {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Whether the settings store's value for key (def when unset) equals value. */
    public static boolean matches(String key, String def, String value) {
        return AppSettings.store().getString(key, def).equals(value);
    }

    /** Sets the view and the window background on the dialog and returns the view's child with id. */
    public static View bindDialogView(Window window, Drawable background, AlertDialog dialog, View view, int id) {
        window.setBackgroundDrawable(background);
        dialog.setView(view);
        return view.findViewById(id);
    }
}
