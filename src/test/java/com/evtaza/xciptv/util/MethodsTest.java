/*
 * Exercises the static helpers in Methods under Robolectric, with each test covering one group:
 * file deletion, time spans, preferences, time-zone records, service starts, text and byte
 * helpers, date converters, device checks and the message dialog. setUp fetches the application
 * and its package-named SharedPreferences before every test. The tests write inputs into that same
 * store and then read back what Methods wrote. Many keys and expected values come from
 * StringDecoder.decode, so assertions compare against whatever those calls return. The time-zone
 * test changes the JVM default zone and restores it in a finally block.
 */
package com.evtaza.xciptv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtaza.xciptv.SplashActivity;
import com.evtaza.xciptv.services.RecordingServices;
import settings.NetworkScanSetting;
import settings.AppSettings;

import database.RecordingDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class MethodsTest {

    /**
     * One hour in milliseconds, used to build exact spans in the time-span test.
     */
    private static final long HOUR = 3600_000L;

    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tests expect Methods to read and write this package-named private file, so values
        // put here become its inputs and its results are checked here.
        prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Fails the test if the file already existed, because createNewFile returns false in that
     * case.
     */
    private static File file(File parent, String name) throws Exception {
        File file = new File(parent, name);
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void deletingTreesAndSingleFiles() throws Exception {
        // Builds tree/a/b/c.txt beside tree/d.txt, so deleteDirectory has to recurse through a
        // nested directory and a sibling file before it can remove the root.
        File tree = new File(app.getCacheDir(), "tree");
        assertTrue(new File(tree, "a/b").mkdirs());
        file(new File(tree, "a/b"), "c.txt");
        file(tree, "d.txt");
        assertTrue(Methods.deleteDirectory(tree));
        assertFalse(tree.exists());
        // Once the tree is gone, deleteDirectory reports false instead of throwing, and it does
        // the same for a null argument.
        assertFalse(Methods.deleteDirectory(tree));
        assertFalse(Methods.deleteDirectory(null));

        assertTrue(new File(tree, "e").mkdirs());
        file(new File(tree, "e"), "f.txt");
        Methods.deleteOrThrow(tree);
        assertFalse(tree.exists());
        // Unlike deleteDirectory, deleteOrThrow signals a missing path with FileNotFoundException,
        // and the message ends with that path.
        FileNotFoundException missing = assertThrows(FileNotFoundException.class, () -> Methods.deleteOrThrow(tree));
        assertTrue(missing.getMessage().endsWith(tree.getPath()));

        // The file deleteLocalFile removes is getFilesDir plus a decoded suffix, so the test
        // creates it at exactly that spot.
        File local = new File(app.getFilesDir() + StringDecoder.decode("ScKit-2f7a65d55b3a68abc002571a1bc58450", "ScKit-acfc67bbea50ed18"));
        assertTrue(local.createNewFile());
        Methods.deleteLocalFile();
        assertFalse(local.exists());
        // A second call, with the file already removed, must finish without throwing.
        Methods.deleteLocalFile();
    }

    @Test
    public void timeSpans() {
        Date start = new Date(1_000_000_000_000L);
        // later is 25 h 30 min after start, that is 25*3600000 + 30*60000 = 91800000 ms.
        Date later = new Date(start.getTime() + 25 * HOUR + 30 * 60_000L);
        // The 25.5 hours are truncated to 25, and swapping the arguments only flips the sign.
        assertEquals(25, Methods.hoursBetween(start, later));
        assertEquals(-25, Methods.hoursBetween(later, start));
        // minutesBetween drops whole days, logTimeDifference keeps them
        assertEquals(90, Methods.minutesBetween(start, later));
        // 90 is the 1 h 30 min left once the full day is dropped, while 1530 is 25*60 + 30.
        assertEquals(1530, Methods.logTimeDifference(start, later, new SimpleDateFormat("HH:mm")));
        // a negative span parses the hidden boundaries, which these patterns cannot read: 0
        assertEquals(0, Methods.minutesBetween(later, start));
        assertEquals(0, Methods.logTimeDifference(later, start, new SimpleDateFormat("HH:mm")));
    }

    @Test
    public void savedListsAndPreferenceChecks() {
        // get() without setup() gives an activity with no lifecycle run, which is enough to serve
        // as a Context for the preference reads.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).get();
        String listKey = StringDecoder.decode("ScKit-d0aad577e05a2ab0cda1bdb9cbdaba6e0798a4019f022565b2b9552f67abc034", "ScKit-2f311890df030af2");
        // A missing value and an empty string both give an empty list, while a JSON array gives
        // one map per object in order, so index 1 holds "Two".
        assertTrue(Methods.loadSavedList(activity).isEmpty());
        prefs.edit().putString(listKey, "").commit();
        assertTrue(Methods.loadSavedList(activity).isEmpty());
        prefs.edit().putString(listKey, "[{\"name\":\"One\"},{\"name\":\"Two\"}]").commit();
        ArrayList<HashMap<String, String>> saved = Methods.loadSavedList(activity);
        assertEquals("Two", saved.get(1).get("name"));

        String key = StringDecoder.decode("ScKit-56108e48e65ed49d12944b64a3b2c9a3", "ScKit-450e5cc07b955043");
        // hasPreferenceValue is false when the key is absent or holds another string, and true
        // only when it holds the decoded value.
        assertFalse(Methods.hasPreferenceValue(app));
        prefs.edit().putString(key, "other").commit();
        assertFalse(Methods.hasPreferenceValue(app));
        prefs.edit().putString(key, StringDecoder.decode("ScKit-22c0ab6abbd4df14e0503dfd314abfba", "ScKit-450e5cc07b955043")).commit();
        assertTrue(Methods.hasPreferenceValue(app));

        prefs.edit().putString(StringDecoder.decode("ScKit-11ac7fcffee3c4ba256e585d3bbed1d4e934de4488194553c766c3b96f85b395", "ScKit-7ce707a4a5a79e2e"), "abz").commit();
        // The expected "97122" is 97 followed by 122, the char codes of 'a' and 'z', and the 98 of
        // 'b' does not appear.
        assertEquals("97122", Methods.getPreferenceFingerprint(activity));
    }

    @Test
    public void clearingRemovesTheNamedKeysAndLeavesOthers() {
        String cleared = StringDecoder.decode("ScKit-e63ad1960736e3bdaec623ecdabe30c5", "ScKit-9e7b59f73f99422a");
        String lastCleared = StringDecoder.decode("ScKit-d2dc3fe941241f0328d339c7cd4ccd1693a382793f6a19bf1d5e6d891d3f5073","ScKit-78126c77cb13aa8c");
        String splash = StringDecoder.decode("ScKit-412ab2c8b241b08ca918d207f5edbafa", "ScKit-78126c77cb13aa8c");
        // "kept" is a control entry that shows clearPreferences removes only its named keys and
        // does not wipe the whole file.
        prefs.edit().putString(cleared, "1").putString(lastCleared, "2").putString("kept", "3").commit();
        Methods.clearPreferences(app);
        assertFalse(prefs.contains(cleared));
        assertFalse(prefs.contains(lastCleared));
        assertTrue(prefs.contains("kept"));

        // clearSplashPreferences removes its own key and the cleared key, while "kept" from the
        // previous step still survives.
        prefs.edit().putString(splash, "1").putString(cleared, "2").commit();
        Methods.clearSplashPreferences(Robolectric.buildActivity(SplashActivity.class).get());
        assertFalse(prefs.contains(splash));
        assertFalse(prefs.contains(cleared));
        assertTrue(prefs.contains("kept"));
    }

    @Test
    public void saveTimeRecordWritesTheSavedZonesOffset() {
        String hourKey = StringDecoder.decode("ScKit-6fbfd012ec3b594fcb67c1c965709365", "ScKit-0532fe8201ab35dd");
        String minuteKey = StringDecoder.decode("ScKit-13124588818d0a12d3fe431b1749510c", "ScKit-0532fe8201ab35dd");
        String overwrite = StringDecoder.decode("ScKit-b764b4378286b5f181e828405a9e392a", "ScKit-0532fe8201ab35dd");
        String settingKey = StringDecoder.decode("ScKit-2c2d197463dcdd12445657f495da126a", "ScKit-09483ae6626d955f");
        // Forcing UTC makes the stored offset depend only on the saved zone, and the finally block
        // puts the device zone back so later tests see the usual default.
        TimeZone device = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            AppSettings.store().putString(settingKey, StringDecoder.decode("ScKit-884861e5c1ae9819e6c060dfa5a4767d", "ScKit-0532fe8201ab35dd"));
            // Kolkata is UTC+5:30, so with UTC as the default the record is 0 minus 5:30, stored
            // as "-5" and "-30".
            prefs.edit().putString(StringDecoder.decode("ScKit-0af6f821f025f0670661f28d31797ba9", "ScKit-0532fe8201ab35dd"), "Asia/Kolkata").commit();
            Methods.saveTimeRecord(app, "first");
            assertEquals("-5", prefs.getString(hourKey, null));
            assertEquals("-30", prefs.getString(minuteKey, null));

            // Writes a marker value so the next calls show whether the record gets rewritten.
            prefs.edit().putString(hourKey, "old").commit();
            Methods.saveTimeRecord(app, "again");
            // An ordinary tag leaves an existing record in place, while the decoded overwrite tag
            // recomputes it back to "-5".
            assertEquals("old", prefs.getString(hourKey, null));
            Methods.saveTimeRecord(app, overwrite);
            assertEquals("-5", prefs.getString(hourKey, null));

            // With the setting changed to another value, both the hour and minute keys receive the
            // same decoded fallback string.
            AppSettings.store().putString(settingKey, "another source");
            Methods.saveTimeRecord(app, overwrite);
            String fallback = StringDecoder.decode("ScKit-95aff26de4f3c59fc846e91366f251fa", "ScKit-ffa727fe97debd53");
            assertEquals(fallback, prefs.getString(hourKey, null));
            assertEquals(fallback, prefs.getString(minuteKey, null));
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void serviceHelpersStopAtTheHiddenActivityManagerName() {
        String needKey = StringDecoder.decode("ScKit-3c58e5658ae9e5ddca3dd22a52df507bc49b242763e09dc65a1c81809eaed4b6", "ScKit-78126c77cb13aa8c");
        // While this flag is true, checkRecordingService starts nothing, so the shadow's queue of
        // started services stays empty.
        AppSettings.store().putBoolean(needKey, true);
        Methods.checkRecordingService(app);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        AppSettings.store().putBoolean(needKey, false);
        // A recording dated today with a decoded status gives the service check something to act
        // on.
        RecordingDatabase recordings = new RecordingDatabase(app, 3);
        recordings.getWritableDatabase().execSQL("INSERT INTO recordings (date, status) VALUES (?, ?)",
                new Object[]{Methods.getCurrentDate(), StringDecoder.decode("ScKit-814ceced48785d8dc7da450fb2d43f50", "ScKit-78126c77cb13aa8c")});
        // With that row present, all three helpers throw NullPointerException here, and no service
        // start is recorded.
        assertThrows(NullPointerException.class, () -> Methods.checkRecordingService(app));
        assertThrows(NullPointerException.class, () -> Methods.startServiceIfNotRunning(app, RecordingServices.class));
        assertThrows(NullPointerException.class, () -> Methods.stopServiceIfRunning(app, RecordingServices.class));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void textAndBytes() {
        // The input has a newline between Base64 groups, and it still decodes to "hello tv".
        assertEquals("hello tv", Methods.decodeBase64("aGVsbG8g\ndHY="));
        String alphabet = StringDecoder.decode("ScKit-c0910ae0cf1b23cd8ab5614c2d4eadc6556c49cc8919525ed95fcc5ab21341a2d20544dce240b4fc592936d2840bdbb7", "ScKit-6ba8c4a169cfb945");
        // Every one of the 40 characters must come from the decoded alphabet, and a length of 0
        // gives an empty string.
        String random = Methods.randomString(40);
        assertEquals(40, random.length());
        for (char c : random.toCharArray()) assertTrue(alphabet.indexOf(c) >= 0);
        assertEquals("", Methods.randomString(0));
        // the digest names are hidden, so each takes its own fallback
        assertNull(Methods.hashString("text"));
        assertEquals(StringDecoder.decode("ScKit-4751194d0f76bc2b823132dc4b57583e", "ScKit-6ba8c4a169cfb945"), Methods.encryptionSHA1(new byte[]{1, 2}));
        // 3725 s is 3600 + 125, that is 1 h and 2 min with 5 s left over, which this format drops.
        assertEquals("1" + StringDecoder.decode("ScKit-aaff4e9b4dbdc7b38d296a17387dbefc", "ScKit-2f311890df030af2") + "2"
                + StringDecoder.decode("ScKit-8b849d60c7b3be8b277c524d24501bbc", "ScKit-2f311890df030af2"), Methods.formatHoursMinutes(3725));
        assertEquals(StringDecoder.decode("ScKit-646245c2853b4b0dc3e680d7b023f249", "ScKit-78126c77cb13aa8c"), Methods.formatSeconds(3725));
    }

    @Test
    public void dateConvertersAsFarAsTheHiddenPatternsLetThemRun() {
        // Both an epoch-seconds string and non-numeric text count as recent.
        assertTrue(Methods.isRecentTimestamp("1700000000"));
        assertTrue(Methods.isRecentTimestamp("not a number"));
        // The result is only the date part of the input, since 10:00 plus 5 hours stays within the
        // same day.
        assertEquals("2026-01-01", Methods.addHoursToDate(5, "2026-01-01 10:00"));
        assertEquals(StringDecoder.decode("ScKit-9cb3f04f51446a073f88ac284ec3918ab4763453fd0fcefd4b3de265e22d6d7f", "ScKit-c608973fede58ef5"),
                Methods.formatUnixTimestamp("1700000000"));
        // Text that does not parse as a number gives an empty string instead of an exception.
        assertEquals("", Methods.formatUnixTimestamp("soon"));
        String local = StringDecoder.decode("ScKit-96ff9693abc5e119aef29fab7949583d", "ScKit-6ba8c4a169cfb945");
        // The decoded sample comes back equal to itself, while input shaped as "yyyy-MM-dd HH:mm"
        // gives an empty string.
        assertEquals(local, Methods.convertToLocalTime(local));
        assertEquals("", Methods.convertToLocalTime("2026-01-01 10:00"));
        String pattern = StringDecoder.decode("ScKit-8df51317510d944ad00d3a63e86d07c23aa1405dc645fb3462fc00188d8e18e8", "ScKit-2f311890df030af2");
        assertEquals(StringDecoder.decode("ScKit-71f8026a9066598da5db0fc9a35a63e6", "ScKit-2f311890df030af2"), Methods.compareDates(pattern, pattern));
        assertEquals("", Methods.reformatDateString("2026-01-01"));
        // formatEpochSeconds is given a thirteen-digit value here.
        assertEquals(StringDecoder.decode("ScKit-d36a1caa2a974723ca050da3581120ec8607eadae4eeae217977bff0526d7e94", "ScKit-c608973fede58ef5"),
                Methods.formatEpochSeconds("1700000000123"));
    }

    @Test
    public void deviceAndAppChecks() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).get();
        // The label check passes for the value Config returns and fails for any other name.
        assertTrue(Methods.hasAppLabel(activity, Config.getAppLabel()));
        assertFalse(Methods.hasAppLabel(activity, "Another App"));
        assertFalse(Methods.isModelMatch());
        // Under Robolectric, isModelMatch is false, isTelevision throws NullPointerException, and
        // a null permission counts as granted.
        assertThrows(NullPointerException.class, () -> Methods.isTelevision(app));
        assertTrue(Methods.isPermissionGranted(null));
        // Setting SKIP_NETWORK_SCAN makes isNetworkAvailable report true, and it is reset right
        // after so later checks start with it off.
        AppSettings.store().putBoolean(NetworkScanSetting.SKIP_NETWORK_SCAN, true);
        assertTrue(Methods.isNetworkAvailable(activity));
        AppSettings.store().putBoolean(NetworkScanSetting.SKIP_NETWORK_SCAN, false);

        // The storage summary for the files directory must start with one decoded label and
        // contain another, and the PNG size must be digits only.
        String info = Methods.getStorageInfo(app.getFilesDir().getPath());
        assertTrue(info.startsWith(StringDecoder.decode("ScKit-93dd289c2aafcb2f341ba5d557fa41f3", "ScKit-450e5cc07b955043")));
        assertTrue(info.contains(StringDecoder.decode("ScKit-a022f23f647253e81287df6b5aa02d1c", "ScKit-450e5cc07b955043")));
        assertTrue(Methods.getPngSizeKb().matches("\\d+"));

        // fileExistsInFilesDir turns true once the file at getLogoIcon's path is created, so both
        // refer to the same file.
        assertFalse(Methods.fileExistsInFilesDir());
        assertTrue(new File(Methods.getLogoIcon()).createNewFile());
        assertTrue(Methods.fileExistsInFilesDir());
    }

    @Test
    public void theMessageDialogShowsAndOkDismissesIt() {
        // setup() runs the activity lifecycle so it can host a dialog, unlike the get()-only
        // activities above.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Methods.showMessageDialog(activity, "Recording saved");
        // Robolectric keeps the latest AlertDialog, and its custom view holds the message text and
        // the OK button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View view = shadowOf(dialog).getView();
        assertEquals("Recording saved", ((TextView) view.findViewById(com.evtaza.xciptv.R.id.tv_message_v_b_dialog)).getText().toString());
        Button ok = view.findViewById(com.evtaza.xciptv.R.id.btn_ok_msg_v_b_dia);
        assertEquals(StringDecoder.decode("ScKit-fd9f09a236b594d4ffaa37599e6628c7", "ScKit-09483ae6626d955f"), ok.getText().toString());
        // Clicking OK has to dismiss the dialog.
        ok.performClick();
        assertFalse(dialog.isShowing());
    }
}
