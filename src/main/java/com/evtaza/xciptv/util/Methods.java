/*
 * Static helpers for the app's Android code: file deletion, date and time formatting and
 * arithmetic, stored preference reads and clears, hashing, service start and stop, and a message
 * dialog. Almost every format pattern, preference key, tag and label is produced at run time by
 * StringDecoder.decode, so two methods share a format or key only where they pass the same encoded
 * pair. Several methods open the package-named private preferences file, either through the static
 * appPreferences handle or through a caller's Context. Date methods feed each other:
 * getCurrentDate and compareDates use one pattern, and checkRecordingService chains them with
 * isServiceRunning, startServiceIfNotRunning and stopServiceIfRunning to keep the recording
 * service in step with the stored schedule.
 */
package com.evtaza.xciptv.util;

import listeners.DismissListener;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtaza.xciptv.CategoriesActivity;
import com.evtaza.xciptv.R;
import com.evtaza.xciptv.SplashActivity;
import com.evtaza.xciptv.services.RecordingServices;
import settings.NetworkScanSetting;
import settings.AppSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.CommonHelpers;

import database.RecordingDatabase;

import dateformat.DateFormatter;
import dateformat.DatePrinter;
import dateformat.PrinterRule;

import models.ScheduledRecording;

import permissions.PermissionHelper;

import support.TextHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/**
 * Holds only static members and no instance state, so every method can be called without
 * construction; appPreferences is the one shared value, and it is filled once when the class is
 * first loaded.
 */
public class Methods {

    /**
     * Handle to the private preferences file named after the package; convertFromSavedTimezone
     * reads the saved zone ID through it, while other methods open the same file by name through a
     * Context they are given.
     */
    public static final SharedPreferences appPreferences;

    static {
        new SimpleDateFormat(StringDecoder.decode("ScKit-80f7540ff63f74db85d15f149e7da0a8bbd091de709580ab2e3a89fd80744c0a", "ScKit-acfc67bbea50ed18"));
        // Class initialisation reads OTRApp.instance here, so the first use of any member of
        // Methods must come after that instance is set; if it is still null, the load fails and
        // the class cannot be used.
        appPreferences = OTRApp.instance.getSharedPreferences(PackageUtils.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Deletes depth first, children before their parent, because a directory can only be removed
     * once it is empty; returns false for null or a path that is neither file nor directory.
     */
    public static boolean deleteDirectory(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                // Stops at the first child that fails and returns false at once, so later siblings
                // and the directory itself are left on disk.
                boolean success = deleteDirectory(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            // Only reached once every child has been removed, so the result reflects whether the
            // now empty directory itself could be deleted.
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    public static void deleteLocalFile() {

        // Failures are logged under this tag and swallowed, so callers get no signal whether the
        // file was removed.
        String str_tag = StringDecoder.decode("ScKit-66ed973e65165f7a8f759dcfc15e420d", "ScKit-acfc67bbea50ed18");

        String path = StringDecoder.decode("ScKit-2f7a65d55b3a68abc002571a1bc58450", "ScKit-acfc67bbea50ed18");
        try {
            // The decoded relative path is appended to the files directory string with no
            // separator added between them, so the path itself must carry any separator needed.
            File file = new File(OTRApp.instance.getFilesDir() + path);
            if (file.exists()) {
                Log.d(str_tag, StringDecoder.decode("ScKit-ad4ff46f3fcb7bee8266bb57de441febee438bc8505d586fd82301a5ee4fb10cef97514d1d4825bcef6e8a4ac6425678", "ScKit-acfc67bbea50ed18"));
                // The boolean result of delete is not checked; a file that survives is not
                // reported.
                file.delete();
            }
        } catch (Exception e) {
            Log.e(str_tag, StringDecoder.decode("ScKit-d6b90508d449b212684dfad74d170fb59ec1ba6c725d78bc35b942476f512500a454061841a950d6306a94d3cd5a8fe9", "ScKit-acfc67bbea50ed18") + e.getMessage());
        }
    }


    /**
     * Same depth-first walk as deleteDirectory, but it reports failure by throwing, and the
     * message carries the path of the entry that could not be deleted.
     */
    public static void deleteOrThrow(File file) throws FileNotFoundException {
        if (file.isDirectory())
            for (File child : file.listFiles())
                deleteOrThrow(child);
        // Runs for plain files and for directories after their children are gone; the first entry
        // that will not delete ends the whole walk with the exception.
        if (!file.delete())
            throw new FileNotFoundException(StringDecoder.decode("ScKit-7bb06f52841ebba0597f1b05a7aab15861687f6cf5c291d9b807cc9f7b3e2f32", "ScKit-acfc67bbea50ed18") + file);
    }

    /**
     * Splits a count of seconds into whole hours and leftover minutes, dropping seconds; for 3725
     * seconds, hours is 3725 / 3600 = 1 and minutes is (3725 % 3600) / 60 = 2.
     */
    public static String formatHoursMinutes(int seconds) {
        // Both divisions are integer divisions already, so Math.floor changes nothing; the result
        // is truncated toward zero.
        int minutes = (int) Math.floor(seconds % 3600 / 60);
        int hours = (int) Math.floor(seconds / 3600);
        // Joins the numbers with two decoded unit strings, hours first and then minutes, with no
        // zero padding.
        return TextHelpers.concatParts("" + hours, StringDecoder.decode("ScKit-aaff4e9b4dbdc7b38d296a17387dbefc", "ScKit-2f311890df030af2"), "" + minutes, StringDecoder.decode("ScKit-8b849d60c7b3be8b277c524d24501bbc", "ScKit-2f311890df030af2"));
    }

    /**
     * Compares the app's own label, read from the package manager, with the given text using
     * exact, case-sensitive equality.
     */
    public static boolean hasAppLabel(Activity activity, String label) {
        String app_label = "";
        try {
            PackageManager packageManager = activity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(PackageUtils.getPackageName(), 0);
            // If the package lookup throws NameNotFoundException, app_label keeps its empty
            // initial value and the comparison below runs against that.
            app_label = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (final PackageManager.NameNotFoundException ex) {
        }
        if (app_label.equals(label)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getNowDateTime() {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe; the
        // current time is rendered in the device's default zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-386afdb8f79486e15f8fb26e48a1a117", "ScKit-2f311890df030af2"));
        return sdf.format(new Date());
    }

    public static String getNowDateTimeEncoded() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-6dc3ab2098f87dd0e16398b6f12e92a3", "ScKit-2f311890df030af2"));
        // The formatted time is followed by a fixed decoded suffix joined through
        // CommonHelpers.concat.
        return CommonHelpers.concat(sdf.format(new Date()), StringDecoder.decode("ScKit-b8df5a8c122eddf0ede8df0bc7215924", "ScKit-2f311890df030af2"));
    }

    public static String getCurrentDate() {
        // Uses the same decoded pattern as compareDates, so strings returned here can be passed
        // straight back into compareDates, as checkRecordingService does.
        SimpleDateFormat sdf_date = new SimpleDateFormat(StringDecoder.decode("ScKit-8df51317510d944ad00d3a63e86d07c23aa1405dc645fb3462fc00188d8e18e8", "ScKit-2f311890df030af2"));
        return sdf_date.format(new Date());
    }

    /**
     * Parses both strings with the shared date pattern and returns one of several decoded labels
     * for d1 after, before or equal to d2; returns the empty string if either string fails to
     * parse.
     */
    public static String compareDates(String d1, String d2) {

        String res = "";

        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-8df51317510d944ad00d3a63e86d07c23aa1405dc645fb3462fc00188d8e18e8", "ScKit-2f311890df030af2"));
        Date strDate = null;
        Date endDate = null;

        try {
            strDate = sdf.parse(d1);
            endDate = sdf.parse(d2);

        } catch (ParseException e1) {
            // Either parse failing lands here, so an empty result means unparseable input, not
            // equal dates.
            return res;
        }


        // Dates are compared at the precision the pattern keeps; any finer fields are dropped
        // during parsing and cannot affect the result.
        if (strDate.after(endDate)) {
            res = StringDecoder.decode("ScKit-84a94a2d65c407ad5ec7b6bb8be56f7a", "ScKit-2f311890df030af2");
        } else if (strDate.before(endDate)) {
            res = StringDecoder.decode("ScKit-5e44547bb13bd7b8ad6937be8e44e462", "ScKit-2f311890df030af2");
        } else if (strDate.equals(endDate)) {
            res = StringDecoder.decode("ScKit-71f8026a9066598da5db0fc9a35a63e6", "ScKit-2f311890df030af2");
        } else {
            res = StringDecoder.decode("ScKit-b5b721a52e4e1d6eb0d0c58131054f5a", "ScKit-2f311890df030af2");
        }

        return res;
    }

    public static String getPngSizeKb() {
        // Decodes a drawable resource into a bitmap; the reported size is that of a fresh PNG
        // encoding of the bitmap, not the size of the resource file itself.
        Bitmap bitmap = BitmapFactory.decodeResource(OTRApp.instance.getResources(), R.drawable.selector_bg);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the bytes produced.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] imageInByte = stream.toByteArray();
        // Integer division truncates to whole kilobytes: 2047 bytes gives 1 and anything under
        // 1024 bytes gives 0.
        int size_in_kb = imageInByte.length / 1024;
        String string_one = String.valueOf(size_in_kb);
        return string_one;
    }

    public static String getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so the added 1 turns January into "1" and December into
        // "12".
        return String.valueOf(cal.get(Calendar.MONTH) + 1);
    }

    /**
     * Returns a list of string-to-string maps read as JSON from one decoded preference key; a
     * missing key or an empty stored string both yield a new empty list.
     */
    public static ArrayList loadSavedList(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PackageUtils.getPackageName(), Context.MODE_PRIVATE);

        ArrayList saved_list = new ArrayList<HashMap<String, String>>();

        Gson gson = new Gson();

        String key = StringDecoder.decode("ScKit-d0aad577e05a2ab0cda1bdb9cbdaba6e0798a4019f022565b2b9552f67abc034", "ScKit-2f311890df030af2");

        // Read before the contains check; data is only dereferenced inside the branch where the
        // key exists.
        String data = sharedPreferences.getString(key, null);

        if (sharedPreferences.contains(key)) {

            if (data.isEmpty()) {
                saved_list = new ArrayList<HashMap<String, String>>();
            } else {
                // Gson needs the TypeToken subclass to keep the generic element type, so each
                // element comes back as a map rather than a generic object tree.
                saved_list = gson.fromJson(data, new TypeToken<ArrayList<HashMap<String, String>>>() {
                }.getType());
            }

            return saved_list;

        } else {
            return saved_list;
        }
    }

    public static boolean isModelMatch() {
        String model = Build.MODEL;
        // Substring match, case-sensitive, anywhere in the device model string.
        return model.contains(StringDecoder.decode("ScKit-67d75935e3af8b80d7c72bf0a39e3f60", "ScKit-450e5cc07b955043"));
    }

    /**
     * Returns true on the first network entry that reports itself connected; false only after
     * every entry has been checked.
     */
    public static boolean isNetworkAvailable(ContextWrapper wrapper) {

        String str_tag = StringDecoder.decode("ScKit-aa90d96a404b49edaad96d4fffb7ee45", "ScKit-450e5cc07b955043");

        Log.d(str_tag, StringDecoder.decode("ScKit-e82d1e8a8d084bb58121bc41cd3ae44b193a0255700f3d8770b88245b3a3874e936128c8d7b84244640f883be10e9a2b", "ScKit-450e5cc07b955043"));

        // When NetworkScanSetting.isSkipped() returns true, the network scan is skipped and a network is reported.
        if (NetworkScanSetting.isSkipped()) {
            Log.d(str_tag, StringDecoder.decode("ScKit-ffd2e75c196d33921600b2e613cbdf35bc3ad95370b25f70304470759b1a3dfd7c2dbb95dbdef523f27d5ae2caa79fcf", "ScKit-450e5cc07b955043"));
            return true;
        } else {
            ConnectivityManager connectivity = (ConnectivityManager) wrapper.getSystemService(StringDecoder.decode("ScKit-a8f253675ea9a1aa597af918f94d4ca1", "ScKit-450e5cc07b955043"));
            // Each entry is checked in turn; connected means usable for traffic, not merely
            // available.
            NetworkInfo info[] = connectivity.getAllNetworkInfo();
            for (int i = 0; i < info.length; i++) {
                if (info[i].isConnected()) {
                    Log.d(str_tag, StringDecoder.decode("ScKit-64612e68cfdc40a4faf30b45f039696395a440b805884b8787194dfa6710fefa4119df46039f8edbd2acd2135563cb2b", "ScKit-450e5cc07b955043"));
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Reports total and free space of the file system holding the path, each first computed in
     * units of 1024 × 1024 bytes and then divided again by 1024 once above 1024.
     */
    public static String getStorageInfo(String path) {

        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSizeLong();
        // Multiplication happens in long before the division, so large volumes do not overflow;
        // with 1,000,000 free blocks of 4096 bytes this gives 4,096,000,000 / 1,048,576 = 3906.
        long _available_memory = stat.getAvailableBlocksLong() * blockSize / (1024 * 1024);

        blockSize = stat.getBlockSizeLong();
        long _total_memory = stat.getBlockCountLong() * blockSize / (1024 * 1024);

        String available_memory = _available_memory + StringDecoder.decode("ScKit-a4cd903c160d0ba6d83f9b433a9ef2d0", "ScKit-2f311890df030af2");
        String total_memory = _total_memory + StringDecoder.decode("ScKit-a4cd903c160d0ba6d83f9b433a9ef2d0", "ScKit-2f311890df030af2");

        // Values above 1024 are divided once more and given the second decoded suffix; continuing
        // the example, 3906 / 1024 = 3, truncated.
        if (_available_memory > 1024) {
            available_memory = (_available_memory / 1024) + StringDecoder.decode("ScKit-70e6721f72304129818aa655b26f23d7", "ScKit-2f311890df030af2");
        }

        if (_total_memory > 1024) {
            total_memory = (_total_memory / 1024) + StringDecoder.decode("ScKit-70e6721f72304129818aa655b26f23d7", "ScKit-2f311890df030af2");
        }
        // Output order is a decoded label, the total, a second decoded label, then the available
        // amount.
        return CommonHelpers.concatFour(StringDecoder.decode("ScKit-93dd289c2aafcb2f341ba5d557fa41f3", "ScKit-450e5cc07b955043"), total_memory, StringDecoder.decode("ScKit-a022f23f647253e81287df6b5aa02d1c", "ScKit-450e5cc07b955043"), available_memory);
    }

    /**
     * Returns true on API 33 and above without checking anything; between 23 and 32 it asks
     * PermissionHelper for one decoded permission.
     */
    public static boolean isPermissionGranted(CategoriesActivity activity) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            return true;
        }
        // Below API 23, or without an activity, the permission counts as granted
        return !(sdk >= 23 && activity != null && PermissionHelper.checkPermission(activity,
                StringDecoder.decode("ScKit-23a06cdee190d7ccec1c18c2fc90823ecee8e88238ca9d6c6ed800fc14f0aaf43902d55086991741947ab418eb67d9c0", "ScKit-450e5cc07b955043")) != 0);
    }

    /**
     * True only when the decoded key exists and its stored string equals the decoded expected
     * value exactly.
     */
    public static boolean hasPreferenceValue(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PackageUtils.getPackageName(), Context.MODE_PRIVATE);

        String keyname = StringDecoder.decode("ScKit-56108e48e65ed49d12944b64a3b2c9a3", "ScKit-450e5cc07b955043");
        String stringname = StringDecoder.decode("ScKit-22c0ab6abbd4df14e0503dfd314abfba", "ScKit-450e5cc07b955043");

        if (sharedPreferences.contains(keyname)) {
            // The contains check above keeps this from being reached for a missing key, so
            // getString never falls back to its null default here.
            return sharedPreferences.getString(keyname, null).equals(stringname);
        }

        return false;
    }

    /**
     * Checks the same files-directory path that getLogoIcon returns, built the same way with no
     * separator added.
     */
    public static boolean fileExistsInFilesDir() {
        String path = StringDecoder.decode("ScKit-a9823475a506e707156232e69d210540", "ScKit-450e5cc07b955043");
        File file = new File(OTRApp.instance.getFilesDir() + path);
        return file.exists();
    }

    /** The path of the logo file in the files folder, the one fileExistsInFilesDir checks. */
    public static String getLogoIcon() {
        return OTRApp.instance.getFilesDir() + StringDecoder.decode("ScKit-a9823475a506e707156232e69d210540", "ScKit-450e5cc07b955043");
    }

    /**
     * Compares each running service's fully qualified class name with cls.getName(); returns on
     * the first match.
     */
    public static boolean isServiceRunning(Context context, Class cls) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode("ScKit-390363cc500758cb29a00a1826c496ab", "ScKit-450e5cc07b955043"));
        // Integer.MAX_VALUE asks for every entry the system will report, so the answer does not
        // depend on a list limit.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            String str_tag = StringDecoder.decode("ScKit-aa90d96a404b49edaad96d4fffb7ee45", "ScKit-450e5cc07b955043");
            // Logs every service name it inspects, so the log grows with the number of running
            // services.
            TextHelpers.logJoined(StringDecoder.decode("ScKit-dabe00bc74564f6b7a7eb59874224991", "ScKit-450e5cc07b955043"), service.service.getClassName(), str_tag);
            if (service.service.getClassName().equals(cls.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the UI mode type is television; any other mode, such as a phone or car mode,
     * gives false.
     */
    public static boolean isTelevision(Context context) {
        String TAG = StringDecoder.decode("ScKit-0a862a50863aa477256932b38541a6c0", "ScKit-9e7b59f73f99422a");
        String msg = StringDecoder.decode("ScKit-5ad67cfae305bcb9326ad64a5e9306e823b9b25822f8c5c620d485931a04c8b5", "ScKit-9e7b59f73f99422a");
        Log.d(TAG, msg);

        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(StringDecoder.decode("ScKit-bef16bf1bcb74cdbd5c06673923b3036", "ScKit-9e7b59f73f99422a"));
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes fourteen decoded keys from the package preferences in one editor batch, and applies
     * them together at the end.
     */
    public static void clearPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PackageUtils.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        String firstKey = StringDecoder.decode("ScKit-e63ad1960736e3bdaec623ecdabe30c5", "ScKit-9e7b59f73f99422a");
        String secondKey = StringDecoder.decode("ScKit-865add7436e2feb93ec632a3724cb56b", "ScKit-9e7b59f73f99422a");
        String thirdKey = StringDecoder.decode("ScKit-7b947523740122a8b9317459d06def78d0240b2f0fd21cf371d94ce6ff091f34", "ScKit-9e7b59f73f99422a");
        String fourthKey = StringDecoder.decode("ScKit-358cd2360c79949403311c870510551744e1f75535bbeeb9f1eda0c60e6f1065", "ScKit-9e7b59f73f99422a");
        String fifthKey = StringDecoder.decode("ScKit-44072a8bf5c8f20f3834bdf11c637b06", "ScKit-9e7b59f73f99422a");
        String sixthKey = StringDecoder.decode("ScKit-2de805e6416b38bdaba9e520ae27a110", "ScKit-9e7b59f73f99422a");
        String seventhKey = StringDecoder.decode("ScKit-7a411ea8660a5d08b0a56e2693d9eb6e", "ScKit-9e7b59f73f99422a");
        String eighthKey = StringDecoder.decode("ScKit-f0fb5b30fb67793ca55f315f31fdcd5d", "ScKit-9e7b59f73f99422a");
        String ninthKey = StringDecoder.decode("ScKit-8c0d3b53ce24dcc7403f728062056cef99192930c605f48458609a834131d56d", "ScKit-9e7b59f73f99422a");
        String tenthKey = StringDecoder.decode("ScKit-af72a83eef50a392370fd62b1e84f39d99192930c605f48458609a834131d56d", "ScKit-9e7b59f73f99422a");
        String eleventhKey = StringDecoder.decode("ScKit-e08ba0db3f54c3340b4d5424d6ab6a2c99192930c605f48458609a834131d56d", "ScKit-9e7b59f73f99422a");
        String twelfthKey = StringDecoder.decode("ScKit-eb082e2e688c23ba52c4f6a01eb7a2fb99192930c605f48458609a834131d56d", "ScKit-9e7b59f73f99422a");
        String thirteenthKey = StringDecoder.decode("ScKit-fd135d61f8bad313d5b98e531cf2c4e1f5b7ad015515ec17bde829ed2371bcf7","ScKit-9e7b59f73f99422a");
        String fourteenthKey = StringDecoder.decode("ScKit-d2dc3fe941241f0328d339c7cd4ccd1693a382793f6a19bf1d5e6d891d3f5073","ScKit-78126c77cb13aa8c");

        // Each remove is guarded by contains, so keys that were never stored are skipped; the
        // order of removals does not matter because nothing is written until apply.
        if (sharedPreferences.contains(fourteenthKey)) {
            editor.remove(fourteenthKey);
        }

        if (sharedPreferences.contains(thirteenthKey)) {
            editor.remove(thirteenthKey);
        }

        if (sharedPreferences.contains(firstKey)) {
            editor.remove(firstKey);
        }

        if (sharedPreferences.contains(secondKey)) {
            editor.remove(secondKey);
        }

        if (sharedPreferences.contains(thirdKey)) {
            editor.remove(thirdKey);
        }

        if (sharedPreferences.contains(fourthKey)) {
            editor.remove(fourthKey);
        }

        if (sharedPreferences.contains(fifthKey)) {
            editor.remove(fifthKey);
        }

        if (sharedPreferences.contains(sixthKey)) {
            editor.remove(sixthKey);
        }

        if (sharedPreferences.contains(seventhKey)) {
            editor.remove(seventhKey);
        }

        if (sharedPreferences.contains(eighthKey)) {
            editor.remove(eighthKey);
        }

        if (sharedPreferences.contains(ninthKey)) {
            editor.remove(ninthKey);
        }

        if (sharedPreferences.contains(tenthKey)) {
            editor.remove(tenthKey);
        }

        if (sharedPreferences.contains(eleventhKey)) {
            editor.remove(eleventhKey);
        }

        if (sharedPreferences.contains(twelfthKey)) {
            editor.remove(twelfthKey);
        }
        // apply writes the batch asynchronously; the in-memory preferences change at once, and the
        // disk write follows later.
        editor.apply();

    }

    /**
     * Clears two splash-related keys, then calls clearPreferences for the shared set, so both
     * groups end up removed.
     */
    public static void clearSplashPreferences( SplashActivity context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PackageUtils.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();


        String firstKey = StringDecoder.decode("ScKit-412ab2c8b241b08ca918d207f5edbafa", "ScKit-78126c77cb13aa8c");
        String secondKey = StringDecoder.decode("ScKit-efed857781251a55fa8dd641abf751868fd9c3b6c7ff72cd8df20e0f61f0dd7a", "ScKit-78126c77cb13aa8c");

        if (sharedPreferences.contains(firstKey)) {
            editor.remove(firstKey);
        }

        if (sharedPreferences.contains(secondKey)) {
            editor.remove(secondKey);
        }
        // This batch is applied before clearPreferences opens its own editor, so the two groups go
        // out as two separate writes.
        editor.apply();

        clearPreferences(context);

    }


    /**
     * Starts the service only when isServiceRunning finds no running service with a matching class
     * name.
     */
    public static void startServiceIfNotRunning(Context context, Class cls) {
        if (!isServiceRunning(context, cls)) {
            context.startService(new Intent(context, cls));
        }
    }

    /**
     * Starts the recording service when a stored recording matches the current date, and stops it
     * otherwise; nothing is done when the decoded settings flag is true.
     */
    public static void checkRecordingService(Context context) {
        boolean needService = AppSettings.store().getBoolean(StringDecoder.decode("ScKit-3c58e5658ae9e5ddca3dd22a52df507bc49b242763e09dc65a1c81809eaed4b6", "ScKit-78126c77cb13aa8c"), false);
        if (!needService) {
            // A fresh database helper is opened on each call and closed on every path out of the
            // branch below.
            RecordingDatabase recordingDatabase = new RecordingDatabase(context, 3);
            // Loads the recordings selected by a decoded argument; the loop then walks them in
            // list order.
            ArrayList<ScheduledRecording> scheduleRecordListArray = recordingDatabase.getRecordings(StringDecoder.decode("ScKit-814ceced48785d8dc7da450fb2d43f50", "ScKit-78126c77cb13aa8c"));

            for (int i = 0; i < scheduleRecordListArray.size(); i++) {

                // The first recording dated today, or one matching the compareDates result below,
                // closes the database, starts the service and returns at once.
                if (getCurrentDate().equals(scheduleRecordListArray.get(i).date)) {
                    recordingDatabase.close();
                    if (!isServiceRunning(context, RecordingServices.class)) {
                        startServiceIfNotRunning(context, RecordingServices.class);
                    }
                    return;
                } else if (compareDates(getCurrentDate(), scheduleRecordListArray.get(i).date).equals(StringDecoder.decode("ScKit-aea3c7805246d0f4387a4e313a33b487", "ScKit-78126c77cb13aa8c"))) {
                    recordingDatabase.close();
                    if (!isServiceRunning(context, RecordingServices.class)) {
                        startServiceIfNotRunning(context, RecordingServices.class);
                    }
                    return;
                }
            }
            // The service is stopped only when no recording matched.
            recordingDatabase.close();
            stopServiceIfRunning(context, RecordingServices.class);
        }
    }

    /**
     * Counterpart of startServiceIfNotRunning: it sends a stop request only after finding a
     * running service whose class name matches.
     */
    public static void stopServiceIfRunning(Context context, Class cls) {
        if (isServiceRunning(context, cls)) {
            context.stopService(new Intent(context, cls));
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds for the decoded format; 3725 gives hours 1,
     * remainder 125, minutes 2 and seconds 5.
     */
    public static String formatSeconds(int totalSeconds) {
        int hours = totalSeconds / 3600, remainder = totalSeconds % 3600, minutes = remainder / 60, seconds = remainder % 60;
        return String.format(StringDecoder.decode("ScKit-646245c2853b4b0dc3e680d7b023f249", "ScKit-78126c77cb13aa8c"), hours, minutes, seconds);
    }


    /**
     * Like compareDates but with its own decoded pattern and three outcomes: after, before, or
     * neither; an empty string means one of the inputs could not be parsed.
     */
    public static String compareTimes(String d1, String d2) {

        String res = "";

        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-19cf1c96d56ecc3594a6c3212b5d7424", "ScKit-78126c77cb13aa8c"));
        Date strDate = null;
        Date endDate = null;

        try {
            strDate = sdf.parse(d1);
            endDate = sdf.parse(d2);

        } catch (ParseException e1) {
            return res;
        }


        // Neither after nor before means equal at the precision the pattern keeps, which the final
        // branch covers.
        if (strDate.after(endDate)) {
            res = StringDecoder.decode("ScKit-d828f81e108a400321b35739b199fb35", "ScKit-78126c77cb13aa8c");
        } else if (strDate.before(endDate)) {
            res = StringDecoder.decode("ScKit-aea3c7805246d0f4387a4e313a33b487", "ScKit-78126c77cb13aa8c");
        } else {
            res = StringDecoder.decode("ScKit-a76477a07dacf26e286a33fbc7764376", "ScKit-78126c77cb13aa8c");
        }
        return res;

    }

    /**
     * Shifts the first part of input by the gap between input and the current time, the latter
     * rendered through a cached formatter; returns an empty string if the first part cannot be
     * parsed for the output.
     */
    public static String convertToLocalTime(String input) {

        DateFormatter dateFormater = DateFormatter.getInstance(StringDecoder.decode("ScKit-268c4728d7e8dbcbacfa4f88938e8a4fd20544dce240b4fc592936d2840bdbb7", "ScKit-6ba8c4a169cfb945"));
        DateFormatter dateFormaterLocal = DateFormatter.getInstance(StringDecoder.decode("ScKit-96ff9693abc5e119aef29fab7949583d", "ScKit-6ba8c4a169cfb945"));

        Locale loc = Locale.getDefault();

        // Looks up a formatter by decoded pattern and default locale; its printer rules are then
        // run by hand, each appending its field for the current time.
        DateFormatter formaterFull = (DateFormatter) DateFormatter.cache.get(StringDecoder.decode("ScKit-45f368179384bdc54319d41e570b6d3a", "ScKit-6ba8c4a169cfb945"), loc);
        long time = System.currentTimeMillis();
        DatePrinter printer = formaterFull.printer;
        // The calendar takes the printer's own zone and locale, so the rendered time follows that
        // formatter's zone rather than the device default.
        Calendar calendar = Calendar.getInstance(printer.timeZone, printer.locale);
        calendar.setTimeInMillis(time);
        StringBuilder sb = new StringBuilder(printer.maxLengthEstimate);
        PrinterRule[] fields = printer.rules;
        for (PrinterRule field : fields) {
            field.appendTo(sb, calendar);
        }

        String gmt = sb.toString();

        String slashRegex = StringDecoder.decode("ScKit-6defc48eee72653492971e2511f073ad", "ScKit-6ba8c4a169cfb945");
        // Only sep[0], the text before the first regex match, is used later; the rest of input
        // matters only through the full parse below.
        String[] sep = input.split(slashRegex);
        Date today = new Date();
        Date dDate1 = new Date();
        int hr = 0;
        int min = 0;
        try {
            dDate1 = dateFormater.parse(input);
            // Rebuilds a string from sep[0], the regex text used as a literal joiner, and the
            // rendered current time, then parses it with the same formatter as input.
            Date dDate2 = dateFormater.parse((sep[0] + slashRegex + gmt));
            today = dDate1;
            long dif = today.getTime() - dDate2.getTime();
            // Hours and minutes of the gap are split out; a gap of 9,000,000 ms gives hr 2, and
            // 1,800,000 ms of remainder gives min 30.
            hr = (int) dif / (3600 * 1000);
            min = (int) (dif % (3600 * 1000)) / 60000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String res = "";
        try {
            Date dt = dateFormaterLocal.parse(sep[0]);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            // Calendar.add rolls over into days as needed, so adding 2 hours 30 minutes to a
            // late-evening time carries into the next date.
            cal.add(Calendar.HOUR_OF_DAY, hr);
            cal.add(Calendar.MINUTE, min);
            Date f = cal.getTime();
            res = dateFormaterLocal.printer.format(f);
        } catch (ParseException e) {
        }
        return res;
    }

    /**
     * Reads date as wall-clock time in the zone ID saved in preferences and writes the same
     * instant in the device's default zone; unparseable input gives an empty string.
     */
    public static String convertFromSavedTimezone(String date) {


        DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-663b6db587d0e50a5cc267e50afa385145dfdc9f853e00dfa21e573b8f04a0f8", "ScKit-6ba8c4a169cfb945"));
        // An unrecognised zone ID makes TimeZone.getTimeZone fall back to GMT, so a bad saved
        // value silently becomes GMT.
        dateFormat.setTimeZone(TimeZone.getTimeZone((appPreferences.getString(StringDecoder.decode("ScKit-26a4f518260b4f11c70ab8b2cfbb353b", "ScKit-6ba8c4a169cfb945"), null))));
        Date formattedDate = null;

        try {
            formattedDate = dateFormat.parse(date);
        } catch (ParseException e) {
            return "";
        }


        TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        DateFormat destFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-663b6db587d0e50a5cc267e50afa385145dfdc9f853e00dfa21e573b8f04a0f8", "ScKit-6ba8c4a169cfb945"));
        destFormat.setTimeZone(tz);

        // Both formatters share one pattern, so only the zone changes; a device two hours ahead of
        // the saved zone gets a wall-clock time two hours later.
        return destFormat.format(formattedDate);
    }


    /**
     * Builds len characters, each drawn uniformly and independently from a decoded alphabet, so
     * repeats are possible; zero or a negative length gives an empty string.
     */
    public static String randomString(int len) {
        char[] c_chars = StringDecoder.decode("ScKit-c0910ae0cf1b23cd8ab5614c2d4eadc6556c49cc8919525ed95fcc5ab21341a2d20544dce240b4fc592936d2840bdbb7", "ScKit-6ba8c4a169cfb945").toCharArray();
        StringBuilder sb = new StringBuilder();
        // java.util.Random is seeded from the clock and is not a cryptographic generator.
        Random random = new Random();
        for (int i = 0; i < len; i++) {
            char c_char = c_chars[random.nextInt(c_chars.length)];
            sb.append(c_char);
        }
        String output = sb.toString();
        return output;
    }

    /**
     * Digests data with a decoded algorithm name and returns lowercase hex, two characters per
     * byte.
     */
    public static String encryptionSHA1(byte[] data) {
        // This one decoded string serves both as the pad before a single-digit hex byte and as the
        // whole result when the algorithm is missing.
        String no = StringDecoder.decode("ScKit-4751194d0f76bc2b823132dc4b57583e", "ScKit-6ba8c4a169cfb945");
        StringBuffer sha1 = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("ScKit-60d83365452a6f75a4d6dd4a1b47619e", "ScKit-6ba8c4a169cfb945"));
            digest.reset();
            digest.update(data);
            byte[] messageDigest = digest.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                // Integer.toHexString drops leading zeros, so a byte such as 0x0A becomes "a" and
                // gets the pad prepended to keep it two characters wide.
                if (Integer.toHexString(0xFF & messageDigest[i]).length() == 1) {
                    sha1.append(no).append(Integer.toHexString(0xFF & messageDigest[i]));
                } else {
                    sha1.append(Integer.toHexString(0xFF & messageDigest[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            return no;
        }
        return sha1.toString();
    }

    /**
     * Derives a short code from the stored decoded-key string: the decimal char codes of its first
     * and last characters, joined.
     */
    public static String getPreferenceFingerprint(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PackageUtils.getPackageName(), Context.MODE_PRIVATE);
        String data = sharedPreferences.getString(StringDecoder.decode("ScKit-11ac7fcffee3c4ba256e585d3bbed1d4e934de4488194553c766c3b96f85b395", "ScKit-7ce707a4a5a79e2e"), null);

        // Precondition: the stored value must exist and be non-empty, since charAt on null or an
        // empty string throws here.
        char first = data.charAt(0);
        char last = data.charAt(data.length() - 1);

        // "Ab" gives 65 and 98, so "6598"; a one-character value "x" uses the same character
        // twice, giving "120120".
        String fingerprint = String.valueOf((int) first) + (int) last;

        Log.d(StringDecoder.decode("ScKit-cbac26bcb16687aae7839e1f66ade873", "ScKit-7ce707a4a5a79e2e"), StringDecoder.decode("ScKit-936873b16a50f18a20661bc7412bfb08fa1edb03c0e5ef4c4e7d67a910717c9a", "ScKit-7ce707a4a5a79e2e") + data);
        return fingerprint;
    }

    /**
     * Digests the text with a decoded algorithm and returns lowercase hex; returns null if the
     * algorithm is missing.
     */
    public static String hashString(String text) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(StringDecoder.decode("ScKit-3d8a4029a10e3dd9f9842ff5d85cf31d", "ScKit-7ce707a4a5a79e2e"));

            // getBytes uses the platform default charset, so the same text hashes the same way
            // only where that charset matches.
            byte[] md5 = md.digest(text.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < md5.length; i++) {
                // OR with 0x100 forces three hex digits and the substring keeps the last two: byte
                // 0x0A gives "10a" and then "0a".
                sb.append(Integer.toHexString((md5[i] & 0xFF) | 0x100).substring(1, 3));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

    }

    /**
     * Returns the minutes between two dates, counting only the part under one day; whole days are
     * computed and discarded.
     */
    public static int minutesBetween(Date dt1, Date dt2) {
        int hr = 0;
        int min = 0;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-2db850d5778ec423b52109c93423fd60", "ScKit-7ce707a4a5a79e2e"));

            long different = dt2.getTime() - dt1.getTime();

            // For a negative span it wraps: the time from dt1 up to the first decoded time, plus
            // the time from the second decoded time to dt2.
            if (different < 0) {
                Date date0 = sdf.parse(StringDecoder.decode("ScKit-16b32431ed18184fb1f24a0308f9722f", "ScKit-7ce707a4a5a79e2e"));
                Date date1 = sdf.parse(StringDecoder.decode("ScKit-28892be1d92372d71aeeaefcf2a0693f", "ScKit-7ce707a4a5a79e2e"));
                different = (date0.getTime() - dt1.getTime()) + (dt2.getTime() - date1.getTime());
            }

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Whole days are subtracted and then ignored; a span of 26 h 15 min drops 1 day and
            // returns 2 × 60 + 15 = 135.
            long days = (int) (different / daysInMilli);
            different = different - (days * daysInMilli);
            hr = (int) (different / hoursInMilli);
            different = different - (hr * hoursInMilli);
            min = (int) (different) / (int) minutesInMilli;

            return (hr * 60) + min;

        } catch (ParseException e) {
            // Only the wrap-around parse can throw here; in that case the result is 0, not a
            // partial count.
            return 0;
        }

    }

    /**
     * Same wrap-around as minutesBetween, but it parses the two constants with the caller's
     * formatter and keeps whole days in the total.
     */
    public static int logTimeDifference(Date dt1, Date dt2, SimpleDateFormat sdf) {
        String tag = StringDecoder.decode("ScKit-d08f15c340f6df66ba8fa3589f3eaf88", "ScKit-7ce707a4a5a79e2e");
        int hr = 0;
        int min = 0;
        int day = 0;

        try {

            long different = dt2.getTime() - dt1.getTime();

            if (different < 0) {
                Date date0 = sdf.parse(StringDecoder.decode("ScKit-16b32431ed18184fb1f24a0308f9722f", "ScKit-7ce707a4a5a79e2e"));
                Date date1 = sdf.parse(StringDecoder.decode("ScKit-28892be1d92372d71aeeaefcf2a0693f", "ScKit-7ce707a4a5a79e2e"));
                different = (date0.getTime() - dt1.getTime()) + (dt2.getTime() - date1.getTime());
            }

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            day = (int) (different / daysInMilli);
            different = different - (day * daysInMilli);
            hr = (int) (different / hoursInMilli);
            different = different - (hr * hoursInMilli);
            min = (int) (different) / (int) minutesInMilli;
            Log.i(StringDecoder.decode("ScKit-9bedfac50cfab89a6f1978d3c013640e", "ScKit-09483ae6626d955f"), tag + day + StringDecoder.decode("ScKit-7f76d41ba62de4cbd809f1cf9fa98695", "ScKit-09483ae6626d955f") + hr + StringDecoder.decode("ScKit-8397303e4f610d106fbaed3ef553a60b", "ScKit-09483ae6626d955f") + min);
            // Days are counted here, so 26 h 15 min gives 15 + 2 × 60 + 1 × 1440 = 1575.
            int minutes = min + (hr * 60) + (day * 24 * 60);
            return minutes;

        } catch (ParseException e) {
            return 0;
        }

    }

    /**
     * Returns the whole hours from dt1 to dt2, truncated toward zero; the day and remainder split
     * adds back to the same value as diff / one hour.
     */
    public static int hoursBetween(Date dt1, Date dt2) {

        long diff = dt2.getTime() - dt1.getTime();
        // 26 h 15 min gives 24 × 1 + 2 = 26; a span of -90 min gives 0 + (-1) = -1, since Java
        // division truncates toward zero.
        int hours = (int) (24 * (diff / (1000 * 60 * 60 * 24))
                + ((diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)));
        return hours;

    }

    /**
     * Returns the uppercase SHA-1 hex of the app's first signing certificate; any failure on the
     * way returns a decoded fallback string.
     */
    public static String gsigf() {
        try {
            Signature[] signatures = OTRApp.instance.getPackageManager().getPackageInfo(
                    PackageUtils.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;
            // Only signatures[0] is hashed; the case change turns the lowercase hex from
            // encryptionSHA1 into uppercase.
            return getSHA1(signatures[0]).toUpperCase();
        } catch (Exception ignored) {

        }
        return StringDecoder.decode("ScKit-c732468c35a340d0216c64c5192c0f52", "ScKit-7ce707a4a5a79e2e");
    }

    private static String getSHA1(Signature signature) {
        return encryptionSHA1(signature.toByteArray());
    }

    /**
     * Returns false only when the given Unix time in seconds lies four or more whole days after
     * now; past times, parse problems and bad input all give true.
     */
    public static boolean isRecentTimestamp(String unix_time) {

        int days = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-84c1e15d39cec7d5017a30f8cc0d5a69", "ScKit-09483ae6626d955f"));
        Date date = new Date();
        String currentTime = sdf.format(date);
        String givenTime = "";

        try {
            // Input is seconds and becomes milliseconds here; a non-numeric value leaves givenTime
            // empty, and the parse below then fails.
            long timestamp = Long.parseLong(unix_time) * 1000L;
            String String_date = String.valueOf(android.text.format.DateFormat.format(StringDecoder.decode("ScKit-84c1e15d39cec7d5017a30f8cc0d5a69", "ScKit-09483ae6626d955f"), timestamp));
            givenTime = String_date;

        } catch (Exception ex) {
        }

        Date date_one = null;
        Date date_two = null;
        try {
            // Both times pass through the same decoded pattern, so only the fields that pattern
            // keeps count toward the gap.
            date_one = sdf.parse(givenTime);
        } catch (ParseException ex) {
        }
        try {
            date_two = sdf.parse(currentTime);
        } catch (ParseException ex) {
        }
        try {
            // A null date from a failed parse throws here and is caught, and the method falls
            // through to true.
            days = (int) ((date_one.getTime() - date_two.getTime()) / (1000 * 60 * 60 * 24));
            // 5 days ahead gives days 5 and false; 3 days ahead or 10 days in the past, -10, both
            // give true.
            if (days >= 4) {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Adds hours to the first ten characters of given_time and returns them in the same decoded
     * pattern; on a parse failure those ten characters come back unchanged.
     */
    public static String addHoursToDate(int hour, String given_time) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-4954628ea623be366f9bd2aa32a16c8c", "ScKit-09483ae6626d955f"));
        // Precondition: given_time must have at least ten characters, since substring throws
        // otherwise; anything past the tenth is dropped.
        String inputString1 = given_time.substring(0, 10);
        String inputString2 = inputString1;

        try {
            Date date1 = dateFormat.parse(inputString1);
            Date date2 = date1;
            Calendar cal = Calendar.getInstance();
            cal.setTime(date2);
            // Adding hours to a value that holds only a date can roll it into a later or earlier
            // day.
            cal.add(Calendar.HOUR_OF_DAY, hour);

            inputString2 = dateFormat.format(cal.getTime());

        } catch (ParseException e) {
        }

        return inputString2;
    }

    /**
     * Builds and shows a one-button dialog from the message_dialog layout; context must be able to
     * host a dialog window, as an Activity can.
     */
    public static void showMessageDialog(Context context, String message) {

        View view = LayoutInflater.from(context).inflate(R.layout.message_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        // CommonHelpers.bindDialogView gets the dialog window, a background colour parsed from a
        // decoded string, and the inflated view, and returns the message TextView by id.
        TextView tv = (TextView) CommonHelpers.bindDialogView(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-42fd5032631644c2a423abbc04e02dc9", "ScKit-09483ae6626d955f"))), dialog, view, R.id.tv_message_v_b_dialog);
        tv.setText(message);

        Button btn_ok = view.findViewById(R.id.btn_ok_msg_v_b_dia);
        btn_ok.setText(StringDecoder.decode("ScKit-fd9f09a236b594d4ffaa37599e6628c7", "ScKit-09483ae6626d955f"));
        // The OK button only dismisses the dialog through DismissListener; no other action is
        // attached.
        btn_ok.setOnClickListener(new DismissListener(dialog, 1));
        dialog.show();
    }

    /**
     * Stores the hour and minute offset between the device zone and a zone ID saved in
     * preferences, as two strings under decoded keys.
     */
    public static void saveTimeRecord(Context context, String position) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PackageUtils.getPackageName(), Context.MODE_PRIVATE);
        String settingKey = StringDecoder.decode("ScKit-2c2d197463dcdd12445657f495da126a", "ScKit-09483ae6626d955f");
        String settingValue = StringDecoder.decode("ScKit-884861e5c1ae9819e6c060dfa5a4767d", "ScKit-0532fe8201ab35dd");

        if (CommonHelpers.matches(settingKey, settingValue, settingValue)) {
            String format = StringDecoder.decode("ScKit-7cc9e6cb6ddcd95ae197804bee2eb1f66f53b516eb1ef727d27a2b0c1517b5a5", "ScKit-0532fe8201ab35dd");
            String oldtimezone = sharedPreferences.getString(StringDecoder.decode("ScKit-0af6f821f025f0670661f28d31797ba9", "ScKit-0532fe8201ab35dd"), null);
            SimpleDateFormat dateFormatLocal = new SimpleDateFormat(format);
            dateFormatLocal.setTimeZone(TimeZone.getDefault());
            Date currentDate = new Date();
            String currentLocalTime = dateFormatLocal.format(currentDate);
            SimpleDateFormat dateFormatgmt = new SimpleDateFormat(format);

            // An unknown or missing saved zone ID makes this formatter use GMT.
            dateFormatgmt.setTimeZone(TimeZone.getTimeZone(oldtimezone));
            String currentgmtTime = dateFormatgmt.format(currentDate);
            int hr = 0;
            int min = 0;
            try {
                Date dDate1 = dateFormatLocal.parse(currentLocalTime);
                // The same local wall-clock string is parsed in both zones, so dif equals the
                // device offset minus the saved offset.
                Date dDate2 = dateFormatgmt.parse(currentLocalTime);
                long dif = dDate2.getTime() - dDate1.getTime();
                // Device at UTC+3 with a saved UTC+1 gives hr 2 and min 0; device at UTC+5:30
                // against UTC gives hr 5 and min 30.
                hr = (int) dif / (3600 * 1000);
                min = (int) (dif % (3600 * 1000)) / 60000;

            } catch (ParseException e) {
            }

            String deviceTZMsg = StringDecoder.decode("ScKit-a10114dc6c93d98313d1b0ccbed262e6e1a673b4c5f68d286e9f88062be842be3af0dd891151f3c71dddc05fe2b8418a", "ScKit-0532fe8201ab35dd") + currentLocalTime + StringDecoder.decode("ScKit-d38145f6a8e55129202bd0fbd757cf0edc07079216dd23469f79021fec05125c", "ScKit-0532fe8201ab35dd") + currentgmtTime;
            String LogTag = StringDecoder.decode("ScKit-d49fd3c5671ab88f1d30403af8c3355b", "ScKit-0532fe8201ab35dd");
            Log.d(LogTag, deviceTZMsg);
            Log.d(LogTag, StringDecoder.decode("ScKit-a10114dc6c93d98313d1b0ccbed262e69f5b1a9202b0bd958c30bc7bbca43e5f", "ScKit-0532fe8201ab35dd") + oldtimezone);
            Log.d(LogTag, StringDecoder.decode("ScKit-a10114dc6c93d98313d1b0ccbed262e68fab2ee6212d15e6a3d98803bc9559a0f205e2f07f4352174673d002fd6a8ec0", "ScKit-0532fe8201ab35dd") + hr);
            Log.d(LogTag, StringDecoder.decode("ScKit-a10114dc6c93d98313d1b0ccbed262e6abc7409ba20130f152aa8a1f65371016061644c2a6aaea9c98839c88292b70bc", "ScKit-0532fe8201ab35dd") + min);

            if (sharedPreferences.contains(StringDecoder.decode("ScKit-6fbfd012ec3b594fcb67c1c965709365", "ScKit-0532fe8201ab35dd"))) {

                // An existing offset is overwritten only when position equals the decoded value.
                // When the key is missing, the offset is always written.
                if (position.equals(StringDecoder.decode("ScKit-b764b4378286b5f181e828405a9e392a", "ScKit-0532fe8201ab35dd"))) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(StringDecoder.decode("ScKit-6fbfd012ec3b594fcb67c1c965709365", "ScKit-0532fe8201ab35dd"), String.valueOf(hr));
                    editor.putString(StringDecoder.decode("ScKit-13124588818d0a12d3fe431b1749510c", "ScKit-0532fe8201ab35dd"), String.valueOf(min));
                    editor.apply();
                    editor.commit();
                }

            } else {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(StringDecoder.decode("ScKit-6fbfd012ec3b594fcb67c1c965709365", "ScKit-0532fe8201ab35dd"), String.valueOf(hr));
                editor.putString(StringDecoder.decode("ScKit-13124588818d0a12d3fe431b1749510c", "ScKit-0532fe8201ab35dd"), String.valueOf(min));
                editor.apply();
                editor.commit();
            }
        } else {
            // When the matches check fails, both keys get the same decoded default value and no
            // offset is computed.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String defaultValue = StringDecoder.decode("ScKit-95aff26de4f3c59fc846e91366f251fa", "ScKit-ffa727fe97debd53");
            editor.putString(StringDecoder.decode("ScKit-6fbfd012ec3b594fcb67c1c965709365", "ScKit-0532fe8201ab35dd"), defaultValue);
            editor.putString(StringDecoder.decode("ScKit-13124588818d0a12d3fe431b1749510c", "ScKit-0532fe8201ab35dd"), defaultValue);
            editor.apply();
            editor.commit();
        }
    }

    /**
     * Splits epg_time on a decoded separator and returns two shifted copies of its first part,
     * each followed by the separator and the part after it.
     */
    public static String[] computeTimeRange(int utc, String epg_time) {

        SimpleDateFormat dateFormater = new SimpleDateFormat(StringDecoder.decode("ScKit-24b4edd100f5c6d14dc3e1b09c8f95c4583f78581cbdc0cdd576553ae7455ec7", "ScKit-ffa727fe97debd53"));
        SimpleDateFormat dateFormater1 = new SimpleDateFormat(StringDecoder.decode("ScKit-3b116bc7bd6bc931dc68221f9dc7a0b6", "ScKit-ffa727fe97debd53"), Locale.getDefault());
        String server_time = dateFormater1.format(Long.valueOf(System.currentTimeMillis()));
        // Precondition: epg_time must contain the separator at least once, since serverTimeZone[1]
        // is read without a length check.
        String[] serverTimeZone = epg_time.split(StringDecoder.decode("ScKit-af6938418ea0d140279b2f04863b7d45", "ScKit-ffa727fe97debd53"));
        String localTime = dateFormater.format(new Date());
        String[] sep = epg_time.split(StringDecoder.decode("ScKit-af6938418ea0d140279b2f04863b7d45", "ScKit-ffa727fe97debd53"));
        Date today = new Date();
        Date dDate1 = new Date();

        int hr = 0;
        int min = 0;
        try {
            dDate1 = dateFormater.parse(localTime);
            // Parses epg_time rebuilt from its first two parts and takes the gap from it to now; a
            // gap of 90 minutes gives hr 1, min 30.
            Date dDate2 = dateFormater.parse((sep[0] + StringDecoder.decode("ScKit-af6938418ea0d140279b2f04863b7d45", "ScKit-ffa727fe97debd53") + serverTimeZone[1]));
            today = dDate1;
            long dif = today.getTime() - dDate2.getTime();
            hr = (int) dif / (3600 * 1000);
            min = (int) (dif % (3600 * 1000)) / 60000;
        } catch (ParseException e) {
        }

        SimpleDateFormat df_new = new SimpleDateFormat(StringDecoder.decode("ScKit-b66632c1ac7fe3302a714e150afa2476", "ScKit-ffa727fe97debd53"));

        String res = "";
        String res_nd = "";

        try {

            Date dt = df_new.parse(sep[0]);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            cal.add(Calendar.HOUR_OF_DAY, hr);
            cal.add(Calendar.MINUTE, min);
            Date f = cal.getTime();

            // When the second part equals the device's current time in dateFormater1's pattern,
            // the first result is simply now; otherwise it is sep[0] shifted by hr and min.
            if (serverTimeZone[1].equals(server_time)) {
                res_nd = df_new.format(new Date());
            } else {
                res_nd = df_new.format(f);
            }


            Date dt1 = df_new.parse(sep[0]);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(dt1);
            // The second result adds hr plus utc hours but not min; with hr 1 and utc 2, sep[0]
            // moves 3 hours.
            cal1.add(Calendar.HOUR_OF_DAY, hr + utc);
            Date f1 = cal1.getTime();

            res = df_new.format(f1);


        } catch (ParseException e) {

        }

        String arr[] = new String[2];

        // The suffix is appended even when parsing failed, so a failure gives only the separator
        // and second part with nothing before them.
        arr[0] = TextHelpers.startBuilder(res_nd, StringDecoder.decode("ScKit-af6938418ea0d140279b2f04863b7d45", "ScKit-ffa727fe97debd53")).append(serverTimeZone[1]).toString();
        arr[1] = TextHelpers.startBuilder(res, StringDecoder.decode("ScKit-af6938418ea0d140279b2f04863b7d45", "ScKit-ffa727fe97debd53")).append(serverTimeZone[1]).toString();

        return arr;

    }

    /**
     * Parses input with one decoded pattern and reformats it with another; unparseable input gives
     * an empty string.
     */
    public static String convertDateToDisplay(String input) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-2d7e262dabaf018980dd68b1c7e4a6147e44e40f049bd8081b5144a0982f20e1", "ScKit-c608973fede58ef5"));
        SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-baa82e6839b9c4258c39832caec2c6b2", "ScKit-c608973fede58ef5"));
        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(input);
        } catch (ParseException e) {
            return "";
        }
        str = outputFormat.format(date);
        return str;
    }

    /**
     * Shares its input pattern with convertDateToDisplay but writes a different output pattern;
     * returns an empty string on parse failure.
     */
    public static String reformatDateAlt(String input) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-2d7e262dabaf018980dd68b1c7e4a6147e44e40f049bd8081b5144a0982f20e1", "ScKit-c608973fede58ef5"));
        SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-c62edfc90c89e7bda17d1c580b1f4a22", "ScKit-c608973fede58ef5"));
        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(input);
        } catch (ParseException e) {
            return "";
        }
        str = outputFormat.format(date);
        return str;
    }

    public static String reformatDateString(String input) {
        // Its input pattern is the same as convertDateCompact's output pattern and
        // reformatDateTime's input pattern, so those strings can be passed in directly.
        SimpleDateFormat date_to_format = new SimpleDateFormat(StringDecoder.decode("ScKit-fdd6817a983a8ebb24cc18acb94ea0e1", "ScKit-c608973fede58ef5"));

        String data = "";
        try {
            Date data_to_return = date_to_format.parse(input);
            SimpleDateFormat format_to_date = new SimpleDateFormat(StringDecoder.decode("ScKit-7f7da5906e6f444c4bc67aabb3be1ab8", "ScKit-c608973fede58ef5"));
            data = format_to_date.format(data_to_return);

        } catch (ParseException e1) {
        }
        // Stays empty when parsing fails, so an empty result means the input did not match.
        return data;
    }

    /**
     * Parses input with the caller's pattern and writes it in a fixed decoded pattern; returns an
     * empty string on a pattern mismatch.
     */
    public static String reformatDateWithPattern(Context context, String input, String pattern) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PackageUtils.getPackageName(), Context.MODE_PRIVATE);
        SimpleDateFormat date_to_format = new SimpleDateFormat(pattern);
        SimpleDateFormat format_to_date = new SimpleDateFormat(StringDecoder.decode("ScKit-b96afbf39840045796d98cad74e66580", "ScKit-c608973fede58ef5"));

        String data = "";
        try {
            Date data_to_return = date_to_format.parse(input);
            data = format_to_date.format(data_to_return);

        } catch (ParseException e1) {
        }
        return data;
    }

    /**
     * Writes the same pattern that reformatDateString and reformatDateTime read, so its output can
     * go straight into them.
     */
    public static String convertDateCompact(String input) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-218c427ae7b399a77726c9419677f8c27e44e40f049bd8081b5144a0982f20e1", "ScKit-c608973fede58ef5"));
        SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-fdd6817a983a8ebb24cc18acb94ea0e1", "ScKit-c608973fede58ef5"));
        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(input);
        } catch (ParseException e) {
            return "";
        }
        str = outputFormat.format(date);
        return str;
    }


    /**
     * Treats input as Unix seconds and formats the result in the device's default zone; any
     * exception, including null or non-numeric text, gives an empty string.
     */
    public static String formatUnixTimestamp(String unix_time) {
        String date = "";
        try {
            long timestamp = Long.parseLong(unix_time) * 1000L;
            date = String.valueOf(android.text.format.DateFormat.format(StringDecoder.decode("ScKit-9cb3f04f51446a073f88ac284ec3918ab4763453fd0fcefd4b3de265e22d6d7f", "ScKit-c608973fede58ef5"), timestamp));
            return date;

        } catch (Exception ex) {
        }
        return "";
    }

    public static String reformatDateTime(String input) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-fdd6817a983a8ebb24cc18acb94ea0e1", "ScKit-c608973fede58ef5"));
        SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-e7a6febdddd8f12fdbc9ccd8fd30e634a101cf21346f016350db79e67eb57056", "ScKit-c608973fede58ef5"));
        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(input);
        } catch (ParseException e) {
            return "";
        }
        str = outputFormat.format(date);
        return str;
    }

    /**
     * Parses a millisecond value and truncates it to whole seconds before formatting, so "12345"
     * becomes 12 and then 12000 ms.
     */
    public static String formatEpochSeconds(String epochMs) {
        // Non-numeric input throws NumberFormatException, and nothing here catches it.
        long timestamp = Long.parseLong(epochMs) / 1000L;
        Date date = new Date(timestamp * 1000L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-d36a1caa2a974723ca050da3581120ec8607eadae4eeae217977bff0526d7e94", "ScKit-c608973fede58ef5"));
        // The zone comes from a decoded fixed ID, not the device setting, so the output is the
        // same on every device.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("ScKit-8b1ef2a7ad48c6e8464502f1d055d053", "ScKit-c608973fede58ef5")));
        return simpleDateFormat.format(date);
    }


    /**
     * Same truncation to whole seconds as formatEpochSeconds, but with its own decoded pattern and
     * fixed zone; bad numbers throw in the same way.
     */
    public static String formatEpochWithFixedZone(String epochMs) {
        long timestamp = Long.parseLong(epochMs) / 1000L;
        Date date = new Date(timestamp * 1000L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-2c95a749320ce293d4d521c55528eb90", "ScKit-c608973fede58ef5"));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("ScKit-b4ea75151fb677cc885b75c0372ea5f4", "ScKit-e5d6097d8380f2b0")));
        return simpleDateFormat.format(date);
    }

    /**
     * Reformats between two decoded patterns; an input that does not match gives an empty string.
     */
    public static String reformatDateAltPattern(String input) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-3c982aefb7e86f823bf4dd2325322237", "ScKit-e5d6097d8380f2b0"));
        SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-db3f2cdb6babb228c8bd96e10c4c19b2", "ScKit-e5d6097d8380f2b0"));
        Date date = null;
        try {
            date = inputFormat.parse(input);
            return outputFormat.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String decodeBase64(String bd) {

        // Bad Base64 makes Base64.decode throw IllegalArgumentException, which is not caught here.
        byte[] range = Base64.decode(bd.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        // The bytes are read back in the platform default charset, which is UTF-8 on Android,
        // matching how bd was turned into bytes.
        String newStr = new String(range);

        return newStr;

    }

}
