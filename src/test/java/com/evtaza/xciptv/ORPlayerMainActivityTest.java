/*
 * Tests ORPlayerMainActivity under Robolectric. It covers the side menu built from the
 * configuration mode and the stored per-entry flags, the version alert, the menu's width
 * animation, menu clicks, the exit dialog, key throttling, the update schedule, the settings and
 * confirm dialogs, and the static helpers. setUp resets the static state that outlives each
 * screen. It also stores placeholder codes and the UTC time zone in the package's preferences
 * before any screen is made, and runs AsyncTasks inline. Several tests expect a
 * NullPointerException where the service check gets no system service.
 */
package com.evtaza.xciptv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.TextView;

import com.evtaza.xciptv.updatecontents.XCUpdateContents;
import com.evtaza.xciptv.util.Config;
import settings.AppSettings;

import home.MainFragment;
import home.WidthAnimation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ORPlayerMainActivityTest {

    /**
     * Each constant is a key or value the activity uses, produced at run time by
     * StringDecoder.decode. The tests only store or compare them.
     */
    static final String ON = StringDecoder.decode("ScKit-69c6d727adc8d70e38a797636136913f","ScKit-9b01d663ae930b26");
    static final String MODE_KEY = StringDecoder.decode("ScKit-1e9fc92e41bb1b3f5fa94190d2369b62","ScKit-3257cf2c887db636");
    static final String MODE_DEFAULT = StringDecoder.decode("ScKit-ddefdb9a3cda13cdd5b14f678c3361d3","ScKit-4319d525490bb719");
    static final String SLOT_KEY = StringDecoder.decode("ScKit-7237c784c07e61a5aa716655678d51b235f338d0a7fa6b7d159b211b7c55b7d8","ScKit-8eec5da46278b91b");
    static final String FIRST_SLOT = StringDecoder.decode("ScKit-0c237529d04aca316e406036f957267f","ScKit-3257cf2c887db636");
    static final String ENABLED = StringDecoder.decode("ScKit-aa522a6f0bc0776dcf3692b2c00d6c9a","ScKit-b0d2b6f72da6bf2a");
    static final String EMU_KEY = StringDecoder.decode("ScKit-88aa38b2aa81bd0c43d7c8a705fe088f","ScKit-b0d2b6f72da6bf2a");
    static final String IPTV_KEY = StringDecoder.decode("ScKit-2c194c6c16dc514739a809ffcdf95ef4","ScKit-bf1937585db8c411");
    static final String OPENVOD_KEY = StringDecoder.decode("ScKit-4a985807e0380ab2f7738b32a5457c7b","ScKit-bf1937585db8c411");
    static final String EMULAUNCHER_KEY = StringDecoder.decode("ScKit-db65ea2d278c7ea84ff3b9651af5b374","ScKit-bf1937585db8c411");
    static final String YOUTUBE_KEY = StringDecoder.decode("ScKit-7475fb25843be64a4665675b66f1717c","ScKit-b8e039a0d7fa7b06");
    static final String VIMU_KEY = StringDecoder.decode("ScKit-123be17c6f55a7c3b125678b7139f503","ScKit-b0d2b6f72da6bf2a");
    static final String DATE_KEY = StringDecoder.decode("ScKit-464fa7728b105e9d881935fd05f9fdfb","ScKit-22ecc11a019db117");
    static final String DATE_PLACEHOLDER = StringDecoder.decode("ScKit-2244c3c9c50e1eae1813633623f9baf5","ScKit-22ecc11a019db117");
    static final String ALERT_FLAG_KEY = StringDecoder.decode("ScKit-29df51a265348e291e6e4bee290faf86","ScKit-227180b8d04eb4bd");
    static final String[] CODE_KEYS = {
            StringDecoder.decode("ScKit-eb1255b525b7202ed430aab1c75e6c59","ScKit-8090991056610491"),
            StringDecoder.decode("ScKit-07e3cdc1d90f647eae094f804cf0431d","ScKit-d1dcb4b4a716ab05"),
            StringDecoder.decode("ScKit-3256945b92f85c38c2fb7105401ce620","ScKit-adc71495309163a2")};
    /**
     * The same key UpdateTask writes the update time under.
     */
    static final String RECORD_KEY = StringDecoder.decode("ScKit-f9f1f10f4d9b062ba3fbd8bba036120e95340e50e0b7a9a57f33c39f51135b53","ScKit-53cbbe713cc3730a");
    /**
     * The same key LauncherExample stores UTC under.
     */
    static final String TIME_ZONE_KEY = StringDecoder.decode("ScKit-0af6f821f025f0670661f28d31797ba9", "ScKit-0532fe8201ab35dd");
    static final String OFFSET_HOURS_KEY = StringDecoder.decode("ScKit-6fbfd012ec3b594fcb67c1c965709365", "ScKit-0532fe8201ab35dd");
    static final String SETTING_VALUE = StringDecoder.decode("ScKit-0d0cff5c65d1d18a9d3ec085c9e71bf7","ScKit-4cca2fe7f0c0fa33");
    static final String SETTING_KEY = StringDecoder.decode("ScKit-1b3564e6dd82cf8ca79120588ca5787c","ScKit-4cca2fe7f0c0fa33");

    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        // These static fields outlive each screen. They are reset before every test, so one test's
        // mode, open menu or started update does not leak into the next.
        Config.mode = ON;
        AppSettings.store().putString(MODE_KEY, MODE_DEFAULT);
        ORPlayerMainActivity.menuExpanded = false;
        ORPlayerMainActivity.updateStarted = false;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SharedPreferences.Editor editor = prefs.edit();
        // Placeholder values for the three code keys, committed in one edit together with the time
        // zone.
        for (String key : CODE_KEYS) editor.putString(key, "no code");
        editor.putString(TIME_ZONE_KEY, "UTC").commit();
    }

    private ActivityController<ORPlayerMainActivity> created() {
        // Only onCreate runs, then the looper drains. Start and resume are left to the tests that
        // need them, because resume can end in an exception.
        ActivityController<ORPlayerMainActivity> controller = Robolectric.buildActivity(ORPlayerMainActivity.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The configuration off, with each entry's stored flag: emu and iptv on, vimu on. */
    private void configurationOff() {
        Config.mode = "off";
        // The flags use two different on values: ENABLED for emu and iptv, ON for vimu. The next
        // test shows all three entries listed. The other three flags are off.
        prefs.edit().putString(DATE_KEY, DATE_PLACEHOLDER).putString(EMU_KEY, ENABLED).putString(IPTV_KEY, ENABLED)
                .putString(OPENVOD_KEY, "off").putString(EMULAUNCHER_KEY, "off").putString(YOUTUBE_KEY, "off")
                .putString(VIMU_KEY, ON).commit();
    }

    private static android.view.View dialogButton(AlertDialog dialog, int id) {
        // The dialogs use custom views, so their buttons are found by id inside the view
        // Robolectric records.
        return shadowOf(dialog).getView().findViewById(id);
    }

    @Test
    public void startBuildsTheFullMenuShowsMainFragmentAndRegistersTheReceivers() {
        ActivityController<ORPlayerMainActivity> controller = created();
        ORPlayerMainActivity activity = controller.get();
        // With the mode ON, all nine entries show in this order, and the adapter holds one row per
        // title.
        assertArrayEquals(new Integer[]{R.drawable.management, R.drawable.emu, R.drawable.iptv, R.drawable.openvod,
                R.drawable.emulauncher, R.drawable.youtube, R.drawable.vimu, R.drawable.playstore, R.drawable.settings},
                activity.icons);
        assertEquals(activity.titles.length, activity.menuList.getAdapter().getCount());
        // The first start stores the first slot under the slot key.
        assertEquals(FIRST_SLOT, prefs.getString(SLOT_KEY, null));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container_fragment) instanceof MainFragment);
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver == activity.connectivityReceiver));

        // destroy unregisters, then stops where the service check asks for a hidden system service
        assertThrows(NullPointerException.class, controller::destroy);
        // The receiver is unregistered before the exception, so it is gone even though destroy
        // fails.
        assertFalse(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver == activity.connectivityReceiver));
    }

    @Test
    public void configurationOffShowsOnlyTheEntriesWhoseFlagsAreOnAndRecordsTheFirstSlot() {
        configurationOff();
        ORPlayerMainActivity activity = created().get();
        // Openvod, emulauncher and youtube, whose flags are off, drop out. Management, playstore
        // and settings stay, having no flag set here.
        assertArrayEquals(new Integer[]{R.drawable.management, R.drawable.emu, R.drawable.iptv, R.drawable.vimu,
                R.drawable.playstore, R.drawable.settings}, activity.icons);
        assertEquals(FIRST_SLOT, prefs.getString(SLOT_KEY, null));
        // In this mode the server name is the editor_screen string.
        assertEquals(activity.getString(R.string.editor_screen), activity.serverName);

        // with the slot now stored, the next start reads the first slot's flags
        prefs.edit().putString(IPTV_KEY, "off").commit();
        // The second screen drops iptv alone, so six entries become five.
        assertArrayEquals(new Integer[]{R.drawable.management, R.drawable.emu, R.drawable.vimu,
                R.drawable.playstore, R.drawable.settings}, created().get().icons);
    }

    @Test
    public void theVersionAlertShowsWhenItsFlagIsOnAndOkDismissesIt() {
        configurationOff();
        // A stored date value and the alert flag set to ON make the screen show the alert during
        // create.
        prefs.edit().putString(DATE_KEY, "1700000000").putString(ALERT_FLAG_KEY, ON).commit();
        ORPlayerMainActivity activity = created().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        TextView message = shadowOf(alert).getView().findViewById(R.id.letters);
        // The message is the resource's text followed directly by the server name, so the resource
        // must end with a colon and a space.
        assertEquals(activity.getString(2131952692) + activity.serverName, message.getText().toString());
        assertTrue(activity.getString(2131952692).endsWith(": "));
        dialogButton(alert, R.id.button_yes).performClick();
        assertFalse(alert.isShowing());
    }

    @Test
    public void theVersionAlertStaysHiddenWhenItsFlagIsOff() {
        configurationOff();
        prefs.edit().putString(DATE_KEY, "1700000000").putString(ALERT_FLAG_KEY, "off").commit();
        created();
        // No dialog was built at all in this test, not just one left hidden.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theMenuWidensOnFocusAndTheButtonNarrowsIt() {
        ORPlayerMainActivity activity = created().get();
        // Calling the focus listener directly with true widens the menu and sets the static
        // menuExpanded.
        activity.menuList.getOnFocusChangeListener().onFocusChange(activity.menuList, true);
        assertTrue(ORPlayerMainActivity.menuExpanded);
        // The list jumps at once to a sixth of the screen width, for example 1920 pixels gives
        // 320. Its container animates to the same width.
        assertEquals(ORPlayerMainActivity.screenWidth / 6, activity.menuList.getLayoutParams().width);
        runToEnd(activity.menuContainer.getAnimation());
        assertEquals(ORPlayerMainActivity.screenWidth / 6, activity.menuContainer.getLayoutParams().width);

        activity.findViewById(R.id.imagebtn_custom_menu).performClick();
        assertFalse(ORPlayerMainActivity.menuExpanded);
        // Narrowing sets the list to 55 dp at once and animates the container to 60 dp. Both are
        // scaled by screenDensity and truncated by the cast, for example density 1.5 gives 82 and
        // 90 pixels.
        assertEquals((int) (55 * ORPlayerMainActivity.screenDensity), activity.menuList.getLayoutParams().width);
        runToEnd(activity.menuContainer.getAnimation());
        assertEquals((int) (60 * ORPlayerMainActivity.screenDensity), activity.menuContainer.getLayoutParams().width);

        // A second click widens the menu again; the button acts on the current menuExpanded.
        activity.findViewById(R.id.imagebtn_custom_menu).performClick();
        assertTrue(ORPlayerMainActivity.menuExpanded);
    }

    private static void runToEnd(Animation animation) {
        // The first getTransformation call fixes the start time at 1000. The second, at start plus
        // duration, gives interpolated time 1, so the width lands on its target.
        assertTrue(animation instanceof WidthAnimation);
        animation.getTransformation(1000, new Transformation());
        animation.getTransformation(1000 + animation.getDuration(), new Transformation());
    }

    @Test
    public void aMenuEntryOpensWhatItNames() {
        ORPlayerMainActivity activity = created().get();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher app whose label equals title 1, the emu entry, so clicking that entry finds
        // it by label and starts its activity.
        ResolveInfo installed = new ResolveInfo();
        installed.nonLocalizedLabel = activity.titles[1];
        installed.activityInfo = new ActivityInfo();
        installed.activityInfo.packageName = "org.example.emulator";
        installed.activityInfo.name = "org.example.emulator.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, installed);

        // Position 2, iptv, opens the categories screen.
        activity.menuList.performItemClick(null, 2, 2);
        assertEquals(CategoriesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.menuList.performItemClick(null, 1, 1);
        assertEquals("org.example.emulator.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Position 8, settings, shows a dialog whose whole view is an EditText.
        activity.menuList.performItemClick(null, 8, 8);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings.isShowing());
        assertTrue(shadowOf(settings).getView() instanceof EditText);
        // an entry with no installed app of its label starts nothing
        activity.menuList.performItemClick(null, 7, 7);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksToExitNoKeepsTheScreenYesFinishesIt() {
        ORPlayerMainActivity activity = created().get();
        // Back does not finish at once; it shows a confirm dialog with the exit_confirm text.
        activity.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_confirm),
                ((TextView) dialogButton(confirm, R.id.letters)).getText().toString());
        // No closes the dialog and leaves the screen running.
        dialogButton(confirm, R.id.button_no).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(activity.isFinishing());
        // Yes on a fresh dialog finishes the screen.
        activity.onBackPressed();
        dialogButton(ShadowAlertDialog.getLatestAlertDialog(), R.id.button_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keyPressesInsideTheIntervalAreSwallowed() {
        ORPlayerMainActivity activity = created().get();
        // The first press passes (false, not handled), and an immediate second one is swallowed
        // (true). With lastKeyTime 150 ms back, the press passes under the short delay. With
        // shortKeyDelay false, the same 150 ms is too short and the press is swallowed. So the
        // short interval is at most 150 ms and the long one is over it.
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, up));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, up));
        activity.lastKeyTime = System.currentTimeMillis() - 150;
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, up));
        ORPlayerMainActivity.shortKeyDelay = false;
        activity.lastKeyTime = System.currentTimeMillis() - 150;
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, up));
        // Restored because the field is static and would otherwise carry into later tests.
        ORPlayerMainActivity.shortKeyDelay = true;
    }

    @Test
    public void resumeWithNoRecordOpensTheUpdaterAndRecordsTheOffsetThenStopsAtTheServiceCheck() {
        ActivityController<ORPlayerMainActivity> controller = created();
        // With no update record stored, resume starts the updater, stores the offset hours, then
        // throws at the service check. Both are checked after the throw, so both happen before it.
        assertThrows(NullPointerException.class, () -> controller.start().resume());
        assertEquals(XCUpdateContents.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(prefs.getString(OFFSET_HOURS_KEY, null));
    }

    @Test
    public void theUpdateCheckOpensTheUpdaterForARecordOverTwelveHoursOld() {
        ORPlayerMainActivity activity = created().get();
        // the screen was made 13 hours ago, when the record was written, and has stayed alive since
        String created = useRealDates(activity, -13);
        prefs.edit().putString(RECORD_KEY, created).commit();
        // the system broadcasts run the check
        app.sendBroadcast(new Intent(StringDecoder.decode("ScKit-7f54db51d45fc60fe7f8b207e6035713ca1d2f8cf04fb4f037554d877f9e8ae7","ScKit-b92472f499e3c902")));
        // Idling delivers the broadcast to the receiver registered during create.
        shadowOf(Looper.getMainLooper()).idle();
        // Thirteen hours is over the twelve-hour limit, so the updater opens.
        assertEquals(XCUpdateContents.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Gives the screen a real date pattern, as if it was made the given hours from now, and returns that time. */
    private static String useRealDates(ORPlayerMainActivity activity, int hours) {
        // Locale.ROOT keeps the digits and pattern independent of the machine's locale. For
        // example, hours -13 at 14:00 gives 01:00 the same day.
        activity.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        activity.today = activity.dateFormat.format(new Date(System.currentTimeMillis() + hours * 3_600_000L));
        return activity.today;
    }

    @Test
    public void aRecentRecordWithTheFlagsSetStartsOneUpdateTaskPerProcess() throws Exception {
        String checkValue = StringDecoder.decode("ScKit-d8dacbfe3109fa37a21233eb9ee56b21","ScKit-53cbbe713cc3730a");
        String taskFlag = StringDecoder.decode("ScKit-58a722215fdda7a535cd2e9578c5ad9480e3a33498f79571772e07cd1c263df0","ScKit-66fe40538cf992e3");
        // Stores the two preference values this path checks before it starts the update task.
        prefs.edit().putString(StringDecoder.decode("ScKit-ca63c7b2354ffcf57a88e78260bde91a2b62ecc7521f3a705df51de74933b40f","ScKit-53cbbe713cc3730a"), checkValue)
                .putString(StringDecoder.decode("ScKit-c83d7a3c235dcdf18d65c35ec79565b327277978aee9c46519f85ebf4f9a60a2","ScKit-66fe40538cf992e3"), "")
                .commit();
        ORPlayerMainActivity activity = created().get();
        // The record is twelve hours old, at the limit but not over it, so no updater opens and
        // the task runs instead.
        String recent = useRealDates(activity, -12);
        prefs.edit().putString(RECORD_KEY, recent).commit();
        // Starts false. checkUpdateSchedule sets it and UpdateTask clears it, so false at the end
        // shows the task finished.
        AppSettings.store().putBoolean(taskFlag, false);

        activity.checkUpdateSchedule();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The task ran inline. The record now holds the current time, and both running markers are
        // cleared again.
        assertTrue(ORPlayerMainActivity.updateStarted);
        long age = System.currentTimeMillis() - activity.dateFormat.parse(prefs.getString(RECORD_KEY, null)).getTime();
        // The age must be under two minutes, 120000 ms, and not negative.
        assertTrue(age >= 0 && age < 120_000);
        assertFalse(activity.updateRunning);
        assertFalse(AppSettings.store().getBoolean(taskFlag, true));

        // With the old record put back, a second check leaves it untouched: updateStarted stays
        // true for the process, so no second task runs.
        prefs.edit().putString(RECORD_KEY, recent).commit();
        activity.checkUpdateSchedule();
        shadowOf(Looper.getMainLooper()).idle();
        // The record is unchanged, proving no second write happened.
        assertEquals(recent, prefs.getString(RECORD_KEY, null));
    }

    @Test
    public void theSettingsDialogHandsItsTextOnAndTheScreenStoresIt() {
        ORPlayerMainActivity activity = created().get();
        // A plain setting value is stored as the value the decoder call yields.
        submitSettings(activity, SETTING_VALUE);
        assertEquals(StringDecoder.decode("ScKit-afe5b28d23176da53001ccdfbb000d08", "ScKit-4cca2fe7f0c0fa33"),
                prefs.getString(SETTING_KEY, null));

        String field = StringDecoder.decode("ScKit-20e301a5299e3fd7b29b61448b454a16","ScKit-4cca2fe7f0c0fa33");
        // JSON holding the known field stores that field's string.
        submitSettings(activity, "{\"" + field + "\":\"from json\"}");
        assertEquals("from json", prefs.getString(SETTING_KEY, null));
        // JSON without the field, and text that is not JSON, leave the last stored value in place.
        submitSettings(activity, "{\"other\":\"ignored\"}");
        assertEquals("from json", prefs.getString(SETTING_KEY, null));
        submitSettings(activity, "plain text");
        assertEquals("from json", prefs.getString(SETTING_KEY, null));
    }

    private static void submitSettings(ORPlayerMainActivity activity, String text) {
        // The settings entry is last in every menu these tests build, so the last position opens
        // its dialog.
        activity.menuList.performItemClick(null, activity.titles.length - 1, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        // The positive button hands the text on. Idling lets any posted storage work finish before
        // the check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConfirmDialogFollowsTheModeAndYesTogglesTheFavourite() {
        ORPlayerMainActivity activity = created().get();
        // A channel is added straight to the activity's database, so the dialog has a real link to
        // toggle.
        activity.dataLoader.getWritableDatabase().execSQL(
                "INSERT INTO channels (title, link, logo, category) VALUES ('News', 'http://news', '', 'c')");
        String matchingMode = StringDecoder.decode("ScKit-49f67f25eabc08aaf98bbea93097b629","ScKit-4cca2fe7f0c0fa33");

        // new String makes a distinct instance, so the mode must match by equals, not by
        // reference.
        ORPlayerMainActivity.showConfirmDialog(activity.dataLoader, "http://news", activity, new String(matchingMode));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A matching mode shows that resource's text. No closes without toggling, so the
        // favourites stay empty.
        assertEquals(activity.getString(2131951883), ((TextView) dialogButton(dialog, R.id.letters)).getText().toString());
        dialogButton(dialog, R.id.button_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.dataLoader.getFavourites("c").isEmpty());

        // Any other mode shows a different message.
        ORPlayerMainActivity.showConfirmDialog(activity.dataLoader, "http://news", activity, "other");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(StringDecoder.decode("ScKit-4e7f0c17256e11ef5be58fe79fddfbe6a868228bcfbc1a4dacf78c4987aedae5efd47b300a0f8edf1c6cb7db1fac0cf8","ScKit-4cca2fe7f0c0fa33"),
                ((TextView) dialogButton(dialog, R.id.letters)).getText().toString());
        // Yes toggles the channel into the favourites of category c.
        dialogButton(dialog, R.id.button_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("News", activity.dataLoader.getFavourites("c").get(0).title);
    }

    @Test
    public void restoreSavedValueCopiesThePreferenceAndHasPendingJobStopsAtTheHiddenService() {
        String saved = StringDecoder.decode("ScKit-f2139ed4bc6b3ccb2c0301b628ca827b","ScKit-4cca2fe7f0c0fa33");
        String stored = StringDecoder.decode("ScKit-893747fa8625512a108e9dc67a538a35","ScKit-4cca2fe7f0c0fa33");
        // With nothing saved in preferences, restoreSavedValue leaves the store's value as it was.
        AppSettings.store().putString(stored, "before");
        ORPlayerMainActivity.restoreSavedValue(app);
        assertEquals("before", AppSettings.store().getString(stored, null));
        prefs.edit().putString(saved, "saved").commit();
        // Once the preference is saved, it is copied into the store under the other key.
        ORPlayerMainActivity.restoreSavedValue(app);
        assertEquals("saved", AppSettings.store().getString(stored, null));

        // hasPendingJob throws at the same service lookup where the other tests stop.
        assertThrows(NullPointerException.class, () -> ORPlayerMainActivity.hasPendingJob(app));
    }
}
