package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.evtaza.xciptv.R;
import com.evtaza.xciptv.util.SettingsListener;

import org.json.JSONException;
import org.json.JSONObject;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/**
 * A dialog with one text field, shown when made. OK hands the text to the activity's
 * SettingsListener, and to onSettingJson as well when the text is a JSON object.
 */
public class SettingsDialog {

    public static String tag = StringDecoder.decode("ScKit-0d0cff5c65d1d18a9d3ec085c9e71bf7","ScKit-4cca2fe7f0c0fa33");
    private static AlertDialog open;

    public SettingsDialog(Context context, boolean cancelable) {
        EditText field = new EditText(context);
        open = new AlertDialog.Builder(context)
                .setView(field)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, (dialog, which) -> submit(context, field.getText().toString()))
                .show();
    }

    private static void submit(Context context, String text) {
        SettingsListener listener = (SettingsListener) context;
        listener.onSettingChanged(0, tag, text);
        try {
            new JSONObject(text);
            listener.onSettingJson(text, tag);
        } catch (JSONException notAnObject) {
        }
    }

    /** Dismisses an open settings dialog. */
    public static void cleanUp(Activity activity) {
        if (open != null && open.isShowing()) open.dismiss();
        open = null;
    }
}
