/*
 * The main screen activity: it builds the side menu and the main fragment, and it decides whether
 * to open a content updater. onCreate measures the display and copies stored preferences into the
 * AppSettings store. It then fills the parallel labels and iconIds lists from Config.mode and a
 * stored slot value, registers the connectivity receiver, attaches MenuAdapter and puts
 * MainFragment in the container. onResume checks permissions and calls checkUpdateSchedule, which
 * either starts one of the update activities through openUpdater or runs an UpdateTask; it also
 * applies the stored locale and registers the local receiver once. collapseMenu and expandMenu
 * rely on screenWidth and screenDensity, which are set in onCreate.
 */
package com.evtaza.xciptv;

import home.MainFragment;
import home.MenuAdapter;
import home.ItemClickListener;
import home.FocusListener;
import home.DialogButtonListener;
import home.ActionReceiver;
import home.WidthAnimation;
import home.FavouriteConfirmListener;
import home.MenuButtonListener;

import data.ProfileDatabase;
import data.DataLoader;
import data.ProfileReader;

import settings.AppSettings;

import update.UpdateInfo;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evtaza.xciptv.encryption.Encrypt;
import com.evtaza.xciptv.services.OTRServices;
import com.evtaza.xciptv.updatecontents.EZServerUpdateContents;
import com.evtaza.xciptv.updatecontents.M3UUpdateContents;
import com.evtaza.xciptv.updatecontents.XCUpdateContents;
import com.evtaza.xciptv.util.Config;
import com.evtaza.xciptv.util.Methods;
import com.evtaza.xciptv.util.PackageUtils;
import com.evtaza.xciptv.util.SettingsListener;

import common.CommonHelpers;

import access.PermissionRequester;

import insets.InsetsHelper;

import listeners.DismissListener;

import permission.PermissionChecker;

import dialogs.SettingsDialog;

import tasks.UpdateTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

/**
 * Besides the lifecycle callbacks, the activity receives SettingsListener events, and both of its
 * listener methods write a single value into prefs under one shared key.
 */
public class ORPlayerMainActivity extends FragmentActivity implements SettingsListener {

    /**
     * Public static names that other code can read; each is produced by StringDecoder.decode once,
     * when the class loads.
     */
    public static String THEME = StringDecoder.decode("ScKit-7d59d7e3e95628020e72c16eb5df7217","ScKit-2b80e0bc45ae892f");
    public static String LOAD_TV_FRAGMENT = StringDecoder.decode("ScKit-f363bfcdc7000357c825e3de58857d9f59a6767cc825fe052861394fced055ab","ScKit-2b80e0bc45ae892f");
    public static String FINISH_ALERT = StringDecoder.decode("ScKit-8f35dfcfb5ac088036e8e5784f9a7cc2","ScKit-2b80e0bc45ae892f");

    /**
     * Alias for this, passed wherever a Context or the activity is needed, including from inside
     * listener objects.
     */
    public final ORPlayerMainActivity self = this;
    public SharedPreferences prefs;
    /**
     * Registered with LocalBroadcastManager in onResume rather than onCreate;
     * appReceiverRegistered records this so that repeated resumes register it only once and
     * onDestroy unregisters it only if it was registered.
     */
    public final ActionReceiver appReceiver = new ActionReceiver(this, 0);
    private boolean appReceiverRegistered;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Created and registered for two intent filters in onCreate and unregistered in onDestroy, so
     * its lifetime matches one activity instance.
     */
    public ActionReceiver connectivityReceiver;
    /**
     * Time in milliseconds of the last key press that onKeyDown let through; rejected presses
     * leave it unchanged.
     */
    public long lastKeyTime = 0L;
    public FrameLayout fragmentContainer;
    public FrameLayout menuContainer;
    public ListView menuList;
    /**
     * Menu captions, kept index-aligned with iconIds: entry i of labels is always shown with icon
     * i of iconIds, so any add must be paired with an add to the other list in the same order.
     */
    public ArrayList labels;
    public ArrayList iconIds;
    /**
     * Pixel width of the display, set in onCreate and used by expandMenu as one sixth of the
     * screen.
     */
    public static int screenWidth;
    /**
     * Density factor (dpi / 160) that collapseMenu multiplies by fixed sizes to get pixels.
     */
    public static float screenDensity;
    /**
     * Shared across instances because it is static; collapseMenu sets it false and expandMenu sets
     * it true.
     */
    public static boolean menuExpanded = false;
    public ProfileDatabase profileDatabase;
    /**
     * Array copies of labels and iconIds made after the lists are complete, because MenuAdapter
     * takes arrays.
     */
    public String[] titles;
    public Integer[] icons;
    public LayoutAnimationController listAnimation;
    /**
     * Set true together with updateStarted when checkUpdateSchedule launches an UpdateTask.
     */
    public boolean updateRunning = false;
    public ArrayList jsonItems = new ArrayList<>();
    public ArrayList timeList = new ArrayList<>();
    public JSONArray itemsArray;
    public DataLoader dataLoader;
    public static boolean autoStartEnabled = true;
    /**
     * Chooses the key debounce window in onKeyDown: 100 ms while true, 400 ms while false.
     */
    public static boolean shortKeyDelay = true;
    /**
     * Becomes true only after the menu adapter has been attached at the end of menu setup.
     */
    public static boolean listLoaded = false;
    /**
     * Static, so it blocks a second UpdateTask from any instance in the same process; this class
     * only ever sets it to true.
     */
    public static boolean updateStarted = false;
    public FragmentTransaction fragmentTransaction;
    public String serverName;
    public UpdateInfo updateInfo;
    /**
     * The same format is used both to write today and to parse it back in checkUpdateSchedule, so
     * both dates have the same precision.
     */
    public SimpleDateFormat dateFormat;
    public String today;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, because those calls look up
        // views inside this layout.
        setContentView(R.layout.f_2_top_avl);
        fragmentContainer = findViewById(R.id.container_fragment);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The SDK level is kept in sdkInt and used again later to choose how the receivers are
        // registered.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.R) getDisplay().getRealMetrics(displayMetrics);
        else {
            // On older versions the getRealMetrics call overwrites what getMetrics filled in, so
            // the width is the full physical width, including any system bar area.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        // For example, a 1920-pixel-wide display gives screenWidth 1920, and expandMenu later
        // widens the menu to 320 pixels.
        screenWidth = displayMetrics.widthPixels;
        // 480 dpi gives 3, 240 gives 1.5 and 120 gives 0.75.
        screenDensity = displayMetrics.densityDpi / 160f;
        // Private preferences file named after the package; restoreSavedValue opens the same file,
        // so both read the same values.
        prefs = self.getSharedPreferences(PackageUtils.getPackageName(), MODE_PRIVATE);
        String sourceKey = StringDecoder.decode("ScKit-9ad20a038d3e5959cfbb46a8232c6851","ScKit-678a48667d94894b");
        String storeKey = StringDecoder.decode("ScKit-1eb1aa1f6945d21141cc7ee142831ab3","ScKit-678a48667d94894b");
        // The value is copied into the AppSettings store under a different key only when the
        // preference exists, so a first launch leaves the store unchanged.
        if (prefs.contains(sourceKey)) {
            AppSettings.store().putString(storeKey, prefs.getString(sourceKey, null));
        }
        // Profile data is read from profileDatabase right after dataLoader.load(), using storeKey
        // and its default; updateInfo is read again later if the mode check passes.
        profileDatabase = new ProfileDatabase(self, 0);
        dataLoader = new DataLoader(self);
        dataLoader.load();
        String storeDefault = StringDecoder.decode("ScKit-d7c475773c2b02957f95c058a29269d8","ScKit-678a48667d94894b");
        updateInfo = ProfileReader.read(storeKey, storeDefault, profileDatabase);
        dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-8495f1df6cf26d9f6441666043e34c9faf8a93777de010c5b254bd51dde3fb4b","ScKit-9b01d663ae930b26"));
        // Formatted once here; checkUpdateSchedule refreshes it before each comparison.
        today = dateFormat.format(new Date());
        menuContainer = findViewById(R.id.menu_container);
        menuList = findViewById(R.id.menu_list);
        // Each menu row slides in from the left, and each row starts 0.2 of the animation duration
        // after the previous one.
        listAnimation = new LayoutAnimationController(AnimationUtils.loadAnimation(self, android.R.anim.slide_in_left), 0.2f);
        menuList.setLayoutAnimation(listAnimation);
        // The custom menu button is handled by MenuButtonListener, with 18 as its action code.
        findViewById(R.id.imagebtn_custom_menu).setOnClickListener(new MenuButtonListener(this, 18));
        String bi = getConfigValue();
        Methods.hasAppLabel(self, bi);
        if (1 == 0) {
            finishAffinity();
        }
        // Menu construction starts here: the first entry is always the management item, and the
        // entries that follow depend on the mode and the stored slot.
        labels = new ArrayList();
        iconIds = new ArrayList();
        labels.add(StringDecoder.decode("ScKit-bc54219fd530427d9ac2f95dadb1272c","ScKit-9b01d663ae930b26"));
        iconIds.add(R.drawable.management);
        String onValue = StringDecoder.decode("ScKit-69c6d727adc8d70e38a797636136913f","ScKit-9b01d663ae930b26");
        // When Config.mode equals onValue, all six app entries are added without reading any
        // preference.
        boolean isDefaultConfig = Config.mode.equals(onValue);
        // The five slot values and the label and key strings below are decoded once here and
        // reused by every branch, so the branches compare against the same instances.
        String fifthSlot = StringDecoder.decode("ScKit-a3ee3181034bb42db2588f27316dac4d","ScKit-66c9b5f1d6f3e543");
        String fourthSlot = StringDecoder.decode("ScKit-8822bfb9bd1b7d0b25a803542e04c742","ScKit-66c9b5f1d6f3e543");
        String thirdSlot = StringDecoder.decode("ScKit-03e0db5d64742a8f0ac812f856eafa95","ScKit-66c9b5f1d6f3e543");
        String secondSlot = StringDecoder.decode("ScKit-4834b29fcf80bdffdb160a7d49dce7fc","ScKit-3257cf2c887db636");
        String modeKey = StringDecoder.decode("ScKit-1e9fc92e41bb1b3f5fa94190d2369b62","ScKit-3257cf2c887db636");
        String firstSlot = StringDecoder.decode("ScKit-0c237529d04aca316e406036f957267f","ScKit-3257cf2c887db636");
        String modeDefault = StringDecoder.decode("ScKit-ddefdb9a3cda13cdd5b14f678c3361d3","ScKit-4319d525490bb719");
        String vimuLabel = StringDecoder.decode("ScKit-6267d4e9dba0b9409a2bf38f5fa82927","ScKit-4319d525490bb719");
        String youtubeLabel = StringDecoder.decode("ScKit-38dba8327ee02f26e2c11a0034f94771","ScKit-d36c3faa4fd415da");
        String emulauncherLabel = StringDecoder.decode("ScKit-d5273648bd21a67cfeec7357a94b8d97","ScKit-d36c3faa4fd415da");
        String openvodLabel = StringDecoder.decode("ScKit-8318bb3f3e8ec88a69a9fec6876fae7c","ScKit-d36c3faa4fd415da");
        String iptvLabel = StringDecoder.decode("ScKit-fd51691ae5340a0fdc0c350a5b10a0fe","ScKit-8eec5da46278b91b");
        String emuLabel = StringDecoder.decode("ScKit-6f18a79b79000f380acd8d89b2cb8013","ScKit-8eec5da46278b91b");
        String slotKey = StringDecoder.decode("ScKit-7237c784c07e61a5aa716655678d51b235f338d0a7fa6b7d159b211b7c55b7d8","ScKit-8eec5da46278b91b");
        // Default configuration: the six entries are added in a fixed order, giving a menu of 1 +
        // 6 + 2 = 9 items once the last two are appended.
        if (isDefaultConfig) {
            labels.add(emuLabel);
            labels.add(iptvLabel);
            labels.add(openvodLabel);
            labels.add(emulauncherLabel);
            labels.add(youtubeLabel);
            labels.add(vimuLabel);
            iconIds.add(R.drawable.emu);
            iconIds.add(R.drawable.iptv);
            iconIds.add(R.drawable.openvod);
            iconIds.add(R.drawable.emulauncher);
            iconIds.add(R.drawable.youtube);
            iconIds.add(R.drawable.vimu);
        } else {
            // When CommonHelpers.matches holds for modeKey with modeDefault, a stored value is
            // checked to decide between a formatted timestamp and the editor_screen text for
            // serverName.
            if (CommonHelpers.matches(modeKey, modeDefault, modeDefault)) {
                String dateKey = StringDecoder.decode("ScKit-464fa7728b105e9d881935fd05f9fdfb","ScKit-22ecc11a019db117");
                serverName = prefs.getString(dateKey, null);
                // A value other than the decoded sentinel that is also not empty is treated as a
                // Unix timestamp and formatted with Methods.formatUnixTimestamp.
                if (!serverName.equals(StringDecoder.decode("ScKit-2244c3c9c50e1eae1813633623f9baf5","ScKit-22ecc11a019db117"))
                        && !serverName.isEmpty() && !serverName.equals("")) {
                    serverName = Methods.formatUnixTimestamp(prefs.getString(dateKey, null));
                    // The alert appears only when a second preference equals onValue and
                    // Methods.isRecentTimestamp accepts the stored timestamp.
                    if (prefs.getString(StringDecoder.decode("ScKit-29df51a265348e291e6e4bee290faf86","ScKit-227180b8d04eb4bd"), null).equals(onValue)
                            && Methods.isRecentTimestamp(prefs.getString(dateKey, null))) {
                        // The message is a string resource followed directly by the formatted
                        // timestamp.
                        String message = getString(2131952692) + serverName;
                        View view = LayoutInflater.from(self).inflate(R.layout.version_alert, null);
                        AlertDialog alertDialog = new AlertDialog.Builder(self).create();
                        // CommonHelpers.bindDialogView puts the inflated view and a background
                        // color into the dialog window and returns the message TextView with id
                        // letters.
                        TextView textView_message = (TextView) CommonHelpers.bindDialogView(alertDialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-1b9c9d31ce4d7494a4aa48c91e79c7c2","ScKit-b8e039a0d7fa7b06"))), alertDialog, view, R.id.letters);
                        textView_message.setText(message);
                        Button button_ok = view.findViewById(R.id.button_yes);
                        button_ok.setText(self.getString(2131952604));
                        // The OK button closes through DialogButtonListener with action code 4.
                        button_ok.setOnClickListener(new DialogButtonListener(this, alertDialog, 4));
                        alertDialog.show();
                    }
                } else {
                    serverName = getString(R.string.editor_screen);
                }
            }

            /** add the enabled entries to the menu list */
            boolean playlistsAvailable = prefs.contains(slotKey);
            String youtubeKey = StringDecoder.decode("ScKit-7475fb25843be64a4665675b66f1717c","ScKit-b8e039a0d7fa7b06");
            String emulauncherKey = StringDecoder.decode("ScKit-db65ea2d278c7ea84ff3b9651af5b374","ScKit-bf1937585db8c411");
            String openvodKey = StringDecoder.decode("ScKit-4a985807e0380ab2f7738b32a5457c7b","ScKit-bf1937585db8c411");
            String iptvKey = StringDecoder.decode("ScKit-2c194c6c16dc514739a809ffcdf95ef4","ScKit-bf1937585db8c411");
            String emuKey = StringDecoder.decode("ScKit-88aa38b2aa81bd0c43d7c8a705fe088f","ScKit-b0d2b6f72da6bf2a");
            String vimuKey = StringDecoder.decode("ScKit-123be17c6f55a7c3b125678b7139f503","ScKit-b0d2b6f72da6bf2a");
            String enabledValue = StringDecoder.decode("ScKit-aa522a6f0bc0776dcf3692b2c00d6c9a","ScKit-b0d2b6f72da6bf2a");
            if (playlistsAvailable) {
                // The first slot reads the same keys as the fallback branch at the end, so a
                // missing slot and firstSlot produce the same menu.
                if (prefs.getString(slotKey, null).equals(firstSlot)) {
                    if (prefs.getString(emuKey, null).equals(enabledValue)) {
                        labels.add(emuLabel);
                        iconIds.add(R.drawable.emu);
                    }
                    if (prefs.getString(iptvKey, null).equals(enabledValue)) {
                        labels.add(iptvLabel);
                        iconIds.add(R.drawable.iptv);
                    }
                    if (prefs.getString(openvodKey, null).equals(enabledValue)) {
                        labels.add(openvodLabel);
                        iconIds.add(R.drawable.openvod);
                    }
                    if (prefs.getString(emulauncherKey, null).equals(enabledValue)) {
                        labels.add(emulauncherLabel);
                        iconIds.add(R.drawable.emulauncher);
                    }
                    if (prefs.getString(youtubeKey, null).equals(enabledValue)) {
                        labels.add(youtubeLabel);
                        iconIds.add(R.drawable.youtube);
                    }
                    // The sixth entry is compared against onValue rather than enabledValue, and it
                    // uses vimuKey in every slot.
                    if (prefs.getString(vimuKey, null).equals(onValue)) {
                        labels.add(vimuLabel);
                        iconIds.add(R.drawable.vimu);
                    }
                } else if (prefs.getString(slotKey, null).equals(secondSlot)) {
                    // The second slot has its own keys for the first five entries; only the sixth
                    // key is shared with the other slots.
                    if (prefs.getString(StringDecoder.decode("ScKit-a7b253f34dfb706c4eb2ebbfb4f89420","ScKit-45672da0da3b6f26"), null).equals(enabledValue)) {
                        labels.add(emuLabel);
                        iconIds.add(R.drawable.emu);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-97f263f335c9096954545869fbf693f6","ScKit-46b624102642ad7b"), null).equals(enabledValue)) {
                        labels.add(iptvLabel);
                        iconIds.add(R.drawable.iptv);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-cf1ca60e527ffc472d518694b0b3f20f","ScKit-c1cfd9d0841aa12c"), null).equals(enabledValue)) {
                        labels.add(openvodLabel);
                        iconIds.add(R.drawable.openvod);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-445e952d06a2354eec4d9c240619f9c8","ScKit-c1cfd9d0841aa12c"), null).equals(enabledValue)) {
                        labels.add(emulauncherLabel);
                        iconIds.add(R.drawable.emulauncher);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-0c2def169fcf3cbeff45bfc12a1244c6","ScKit-cccde2135bc4a843"), null).equals(enabledValue)) {
                        labels.add(youtubeLabel);
                        iconIds.add(R.drawable.youtube);
                    }
                    if (prefs.getString(vimuKey, null).equals(onValue)) {
                        labels.add(vimuLabel);
                        iconIds.add(R.drawable.vimu);
                    }
                } else if (prefs.getString(slotKey, null).equals(thirdSlot)) {
                    // The third slot follows the same pattern with its own five keys.
                    if (prefs.getString(StringDecoder.decode("ScKit-31aae1a4f1bd60fd1da3a013cd30f8a5","ScKit-5219aa7086205f96"), null).equals(enabledValue)) {
                        labels.add(emuLabel);
                        iconIds.add(R.drawable.emu);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-23d79309a0791351401d9f6825af1b3f","ScKit-5219aa7086205f96"), null).equals(enabledValue)) {
                        labels.add(iptvLabel);
                        iconIds.add(R.drawable.iptv);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-cd09b8db3b1634613c6fdfebcec8184f","ScKit-a797064e87b1b9b8"), null).equals(enabledValue)) {
                        labels.add(openvodLabel);
                        iconIds.add(R.drawable.openvod);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-3eca3301cee3756f1206fccabd37dc53","ScKit-aab973a91e85e63f"), null).equals(enabledValue)) {
                        labels.add(emulauncherLabel);
                        iconIds.add(R.drawable.emulauncher);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-c2e5defa95c6c4f71193361317dab857","ScKit-aab973a91e85e63f"), null).equals(enabledValue)) {
                        labels.add(youtubeLabel);
                        iconIds.add(R.drawable.youtube);
                    }
                    if (prefs.getString(vimuKey, null).equals(onValue)) {
                        labels.add(vimuLabel);
                        iconIds.add(R.drawable.vimu);
                    }
                } else if (prefs.getString(slotKey, null).equals(fourthSlot)) {
                    // The fourth slot follows the same pattern with its own five keys.
                    if (prefs.getString(StringDecoder.decode("ScKit-c63f255c7449c5295e613a7756263281","ScKit-edeb7191da2c3ad5"), null).equals(enabledValue)) {
                        labels.add(emuLabel);
                        iconIds.add(R.drawable.emu);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-cb9cd55f6603ae84f2c979edeca37e1f","ScKit-f48a625cda00e0a8"), null).equals(enabledValue)) {
                        labels.add(iptvLabel);
                        iconIds.add(R.drawable.iptv);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-bb9df2e36314828058fd25d5ae0f914d","ScKit-42dd066b5ee9b9ae"), null).equals(enabledValue)) {
                        labels.add(openvodLabel);
                        iconIds.add(R.drawable.openvod);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-af164af8c7aedb2ab571f2672c6ed7b4","ScKit-42dd066b5ee9b9ae"), null).equals(enabledValue)) {
                        labels.add(emulauncherLabel);
                        iconIds.add(R.drawable.emulauncher);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-207bacf761fd6e5efe245f1d53b59593","ScKit-4f5ced748ce6a303"), null).equals(enabledValue)) {
                        labels.add(youtubeLabel);
                        iconIds.add(R.drawable.youtube);
                    }
                    if (prefs.getString(vimuKey, null).equals(onValue)) {
                        labels.add(vimuLabel);
                        iconIds.add(R.drawable.vimu);
                    }
                } else if (prefs.getString(slotKey, null).equals(fifthSlot)) {
                    // The fifth slot follows the same pattern with its own five keys.
                    if (prefs.getString(StringDecoder.decode("ScKit-610be53e5c604ee0345733dd9861ad3f","ScKit-5bd3b93ce84fe37b"), null).equals(enabledValue)) {
                        labels.add(emuLabel);
                        iconIds.add(R.drawable.emu);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-70e55a0943b555e38e830e616f528354","ScKit-04066d65757c97b4"), null).equals(enabledValue)) {
                        labels.add(iptvLabel);
                        iconIds.add(R.drawable.iptv);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-ea24ded5987547d0087811002c7563f3","ScKit-3950a8946f6c0079"), null).equals(enabledValue)) {
                        labels.add(openvodLabel);
                        iconIds.add(R.drawable.openvod);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-35e71ff3d747c850ea2aa7687a87c183","ScKit-3950a8946f6c0079"), null).equals(enabledValue)) {
                        labels.add(emulauncherLabel);
                        iconIds.add(R.drawable.emulauncher);
                    }
                    if (prefs.getString(StringDecoder.decode("ScKit-41bd01d199d97c46ffe1d0f79dcb2839","ScKit-e96f5321e5e65e07"), null).equals(enabledValue)) {
                        labels.add(youtubeLabel);
                        iconIds.add(R.drawable.youtube);
                    }
                    if (prefs.getString(vimuKey, null).equals(onValue)) {
                        labels.add(vimuLabel);
                        iconIds.add(R.drawable.vimu);
                    }
                }
            }
            else {
                // With no slot stored yet, the same keys as the first slot are read.
                if (prefs.getString(emuKey, null).equals(enabledValue)) {
                    labels.add(emuLabel);
                    iconIds.add(R.drawable.emu);
                }
                if (prefs.getString(iptvKey, null).equals(enabledValue)) {
                    labels.add(iptvLabel);
                    iconIds.add(R.drawable.iptv);
                }
                if (prefs.getString(openvodKey, null).equals(enabledValue)) {
                    labels.add(openvodLabel);
                    iconIds.add(R.drawable.openvod);
                }
                if (prefs.getString(emulauncherKey, null).equals(enabledValue)) {
                    labels.add(emulauncherLabel);
                    iconIds.add(R.drawable.emulauncher);
                }
                if (prefs.getString(youtubeKey, null).equals(enabledValue)) {
                    labels.add(youtubeLabel);
                    iconIds.add(R.drawable.youtube);
                }
                if (prefs.getString(vimuKey, null).equals(onValue)) {
                    labels.add(vimuLabel);
                    iconIds.add(R.drawable.vimu);
                }
                // Storing firstSlot here means the next launch takes the first-slot branch above
                // and reads the same keys.
                prefsEditor = prefs.edit();
                prefsEditor.putString(slotKey, firstSlot);
                prefsEditor.apply();
                prefsEditor.commit();
            }
        }
        // The last two entries are always appended, with the playstore and settings icons, so a
        // non-default menu holds between 3 and 9 items.
        labels.add(StringDecoder.decode("ScKit-06f34aae3aa1978f8a8dae4450b5c14f","ScKit-66ad31ea72067b5c"));
        labels.add(StringDecoder.decode("ScKit-027c9cdaca64fec558618bf8e4c07be8","ScKit-66ad31ea72067b5c"));
        iconIds.add(R.drawable.playstore);
        iconIds.add(R.drawable.settings);
        // The stored value is lowercased before it is copied into the AppSettings store.
        if (prefs.contains(StringDecoder.decode("ScKit-00e62330627ebfb82b8013f531c02a42","ScKit-c15e43e2e10a24d0")))
            AppSettings.store().putString(StringDecoder.decode("ScKit-d2a00ed64d7506e55704c41e2534d3b0d310e11d09a7ec4d81053cce0c2a60ab","ScKit-c15e43e2e10a24d0"), prefs
                    .getString(StringDecoder.decode("ScKit-00e62330627ebfb82b8013f531c02a42","ScKit-c15e43e2e10a24d0"),null).toLowerCase());
        // This copy of the mode value into the store happens after the menu decision above, so the
        // earlier CommonHelpers.matches check saw whatever the store held before this point.
        if (prefs.contains(StringDecoder.decode("ScKit-c93e996a119d8f116283b692973ded40","ScKit-a6ad602171c83046")))
            AppSettings.store().putString(modeKey, prefs
                    .getString(StringDecoder.decode("ScKit-c93e996a119d8f116283b692973ded40","ScKit-a6ad602171c83046"),null));

        // Unless the mode matches the given value, the profile is read again and its label, code,
        // info and detail are put into the store. The slot value is then recomputed. The new slot
        // takes effect on the next onCreate, because the menu is already built.
        if (!CommonHelpers.matches(modeKey, modeDefault, StringDecoder.decode("ScKit-ff5579e6f45e24a92cf5b87c6fbe2e58","ScKit-8dc3c4850a2d2069"))) {
            updateInfo = ProfileReader.read(storeKey, storeDefault, profileDatabase);
            AppSettings.store().putString(StringDecoder.decode("ScKit-cd4302fc690d87c95029e3569705e586","ScKit-8dc3c4850a2d2069"), updateInfo.label);
            AppSettings.store().putString(StringDecoder.decode("ScKit-2ba10221a141eb8b103e1f7c2dab977f007fd6586365f06fc4d6702230eaeba0","ScKit-752e66a6316b34b6"), updateInfo.code);
            AppSettings.store().putString(StringDecoder.decode("ScKit-4de42dcc190ec50a2edec7978f67d31a91d821b72ebf1a51b86d72a6123d9d5d","ScKit-752e66a6316b34b6"), updateInfo.info);
            AppSettings.store().putString(StringDecoder.decode("ScKit-e5d48cb44c01daf3a78d1ff4491340847f4296b5ffb52e26d61d6a1924ecbe4b","ScKit-d39c19712abeaa4a"), updateInfo.detail);
            // The stored comparison values are checked against the encrypted form of
            // updateInfo.code, not against the plain code.
            String encryptedCode = Encrypt.encrypt(updateInfo.code);
            prefsEditor = prefs.edit();
            prefsEditor = prefs.edit();
            // The first match wins: two checks on separate keys select firstSlot or secondSlot,
            // then three checks on codeKey, each with a different flag in updateInfo.flags, select
            // the third to fifth slot. If none match, the editor leaves slotKey as it was.
            if (prefs.contains(slotKey)) {
                if (prefs.getString(StringDecoder.decode("ScKit-eb1255b525b7202ed430aab1c75e6c59","ScKit-8090991056610491"), null).equals(encryptedCode)
                        && updateInfo.flags.contains(StringDecoder.decode("ScKit-8456555ed6c9244ba8043c4b7cb16ac3","ScKit-d1dcb4b4a716ab05"))) {
                    prefsEditor.putString(slotKey, firstSlot);
                } else if (prefs.getString(StringDecoder.decode("ScKit-07e3cdc1d90f647eae094f804cf0431d","ScKit-d1dcb4b4a716ab05"), null).equals(encryptedCode)
                        && updateInfo.flags.contains(StringDecoder.decode("ScKit-e0eca88af6b13ea2775a40353cd0e524","ScKit-adc71495309163a2"))) {
                    prefsEditor.putString(slotKey, secondSlot);
                } else {
                    String codeKey = StringDecoder.decode("ScKit-3256945b92f85c38c2fb7105401ce620","ScKit-adc71495309163a2");
                    if (prefs.getString(codeKey, null).equals(encryptedCode)
                            && updateInfo.flags.contains(StringDecoder.decode("ScKit-d66061ceeb36c58c9356fef26c93aff8","ScKit-6bf93625a4c8e5a6"))) {
                        prefsEditor.putString(slotKey, thirdSlot);
                    } else if (prefs.getString(codeKey, null).equals(encryptedCode)
                            && updateInfo.flags.contains(StringDecoder.decode("ScKit-c7d85732602fe83c3fe87b6dab608b76","ScKit-45bd573ab69b1981"))) {
                        prefsEditor.putString(slotKey, fourthSlot);
                    } else if (prefs.getString(codeKey, null).equals(encryptedCode)
                            && updateInfo.flags.contains(StringDecoder.decode("ScKit-c74a7819b89259c98babf44aa3deb540","ScKit-45bd573ab69b1981"))) {
                        prefsEditor.putString(slotKey, fifthSlot);
                    }
                }
            } else {
                // With no slot stored, firstSlot is written, the same default the menu code uses.
                prefsEditor.putString(slotKey, firstSlot);
            }
            prefsEditor.apply();
            prefsEditor.commit();
        }

        // On a first run the state preference is missing, so storedState is written and the store
        // gets stateValue; later runs give the same store value as long as the preference still
        // equals storedState.
        String stateKey = StringDecoder.decode("ScKit-abbdbb40f9ae33aef5df42d68b75d223","ScKit-2dea059f06a424ea");
        boolean hasState = prefs.contains(stateKey);
        String stateValue = StringDecoder.decode("ScKit-71343c7412c9e71e1c2033e3ee58b403","ScKit-2dea059f06a424ea");
        String storedState = StringDecoder.decode("ScKit-1ec0e3c4f2c92347791b8e7f125b1373","ScKit-2dea059f06a424ea");
        String stateStoreKey = StringDecoder.decode("ScKit-a21eacd8b73518c14aaf43dc4c0a6e6b730818ecc528ee0cad1e158eb4666f80","ScKit-2dea059f06a424ea");
        if (!hasState) {
            prefsEditor = prefs.edit();
            prefsEditor.putString(stateKey, storedState);
            prefsEditor.apply();
            prefsEditor.commit();
            AppSettings.store().putString(stateStoreKey, stateValue);
        } else if (prefs.getString(stateKey, null).equals(storedState)) {
            AppSettings.store().putString(stateStoreKey, stateValue);
        } else {
            // Any other stored state puts a different decoded value into the store.
            AppSettings.store().putString(stateStoreKey, StringDecoder.decode("ScKit-7e51ec6bf8ca5939ed0edfa26500b9b5","ScKit-73b6dd3dfaa38e5e"));
        }
        // The value is copied into the store only when the preference exists.
        String copiedKey = StringDecoder.decode("ScKit-9028322b757d3086db451c77015ecd1c43ebb5e4ebf56a7e34daa0e306168ae3","ScKit-73b6dd3dfaa38e5e");
        if (prefs.contains(copiedKey)) {
            AppSettings.store().putString(StringDecoder.decode("ScKit-737879a13a96bb4331f3723238f6aea8a4343919ed6b23d6944f6f2a0882c037","ScKit-b92472f499e3c902"), prefs.getString(copiedKey, null));
        }

        // The same receiver instance, created with action code 1, is registered for both filters,
        // so one unregisterReceiver call in onDestroy removes both.
        connectivityReceiver = new ActionReceiver(this, 1);
        IntentFilter filter = new IntentFilter(StringDecoder.decode("ScKit-7f54db51d45fc60fe7f8b207e6035713ca1d2f8cf04fb4f037554d877f9e8ae7","ScKit-b92472f499e3c902"));
        IntentFilter filter1 = new IntentFilter(StringDecoder.decode("ScKit-a9eb070f3861eb439cc0f8916b339010","ScKit-b92472f499e3c902"));
        // From Android 13 the flag form is used with RECEIVER_NOT_EXPORTED, so broadcasts sent by
        // other apps are not delivered to this receiver.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(self, connectivityReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(self, connectivityReceiver, filter1, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectivityReceiver, filter);
            registerReceiver(connectivityReceiver, filter1);
        }

        // toArray copies in list order, so index i in titles and icons still refers to the same
        // menu item.
        titles = new String[labels.size()];
        labels.toArray(titles);
        icons = new Integer[iconIds.size()];
        iconIds.toArray(icons);
        MenuAdapter adapter = new MenuAdapter(self, titles, icons);
        menuList.setAdapter(adapter);
        // Focus changes and clicks on the menu are handled by FocusListener and ItemClickListener,
        // each created with action code 0 and this activity.
        menuList.setOnFocusChangeListener(new FocusListener(this, 0));
        menuList.setOnItemClickListener(new ItemClickListener(this, 0));
        listLoaded = true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment was in the container before adding MainFragment;
        // commit schedules the change instead of running it at once.
        fragmentTransaction.replace(R.id.container_fragment, new MainFragment());
        fragmentTransaction.commit();
        // A SettingsDialog is created when this preference exists and differs from the decoded
        // value; a missing preference skips it.
        if (prefs.contains(StringDecoder.decode("ScKit-bdc2aae91bee23b1afeb16d8b7a5518f","ScKit-81f109a2de7b6e1e"))) {
            if (!prefs.getString(StringDecoder.decode("ScKit-bdc2aae91bee23b1afeb16d8b7a5518f","ScKit-81f109a2de7b6e1e"), null).equals(StringDecoder.decode("ScKit-87cc338694a8a358b8a8f79c918f0b3b","ScKit-81f109a2de7b6e1e")))
                new SettingsDialog(self, false);
        }
    }

    /**
     * Shows a yes/no dialog whose message depends on mode. Yes hands the dialog, mode, dataLoader
     * and value to FavouriteConfirmListener, and no only dismisses.
     */
    public static void showConfirmDialog(DataLoader dataLoader, String value, Context context, String mode) {
        View view = LayoutInflater.from(context).inflate(R.layout.yesno, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        TextView textView = (TextView) CommonHelpers.bindDialogView(alertDialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-be8ef8058525ddec79cb5ade56cac25a","ScKit-4cca2fe7f0c0fa33"))), alertDialog, view, R.id.letters);
        // One decoded mode value selects the confirm_mode_message resource, and every other mode
        // gets a fixed decoded text.
        if (mode.equals(StringDecoder.decode("ScKit-49f67f25eabc08aaf98bbea93097b629","ScKit-4cca2fe7f0c0fa33"))) {
            textView.setText(R.string.confirm_mode_message);
        } else {
            textView.setText(StringDecoder.decode("ScKit-4e7f0c17256e11ef5be58fe79fddfbe6a868228bcfbc1a4dacf78c4987aedae5efd47b300a0f8edf1c6cb7db1fac0cf8","ScKit-4cca2fe7f0c0fa33"));
        }
        Button button_yes = view.findViewById(R.id.button_yes);
        button_yes.setText(context.getString(R.string.ok));
        // The listener receives the dialog along with the mode, loader and value, so it can both
        // act on the choice and close the dialog.
        button_yes.setOnClickListener(new FavouriteConfirmListener(alertDialog, mode, dataLoader, value));
        Button button_no = view.findViewById(R.id.button_no);
        button_no.setText(context.getString(R.string.cancel));
        button_no.setOnClickListener(new DismissListener(alertDialog, 0));
        alertDialog.show();
    }

    /**
     * Returns whether a job with id 123 is pending.
     * @param context Context
     */
    public static boolean hasPendingJob(Context context) {
        // The system service name comes from StringDecoder.decode and the result is cast to
        // JobScheduler.
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-0048251e06f42cb418c06d6be0364da6","ScKit-4cca2fe7f0c0fa33"));
        List<JobInfo> allJobs = jobScheduler.getAllPendingJobs();
        // Linear scan that returns at the first match, so an empty pending list gives false.
        for (JobInfo jobInfo : allJobs) {
            if (jobInfo.getId() == 123) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies a saved preference into the settings store, if present.
     * @param context Context
     */
    public static void restoreSavedValue(Context context) {
        // Opens the same private preferences file as onCreate, so this static method can run
        // without an activity instance.
        SharedPreferences checkPrefs = context.getSharedPreferences(PackageUtils.getPackageName(), MODE_PRIVATE);
        if (checkPrefs.contains(StringDecoder.decode("ScKit-f2139ed4bc6b3ccb2c0301b628ca827b","ScKit-4cca2fe7f0c0fa33")))
            AppSettings.store().putString(StringDecoder.decode("ScKit-893747fa8625512a108e9dc67a538a35","ScKit-4cca2fe7f0c0fa33"),
                    checkPrefs.getString(StringDecoder.decode("ScKit-f2139ed4bc6b3ccb2c0301b628ca827b","ScKit-4cca2fe7f0c0fa33"), null));
    }

    @Override
    public final void onSettingChanged(int source, String keyName, String value) {
        Log.d(StringDecoder.decode("ScKit-c8f990295c3129468647103e153d535a","ScKit-4cca2fe7f0c0fa33"), StringDecoder.decode("ScKit-9774cde035c3dd699ee157ed2c456d2b5bf69de5b646c6cc0eec1e9ddc4ea93368d6f874250e8c2612dc825a2624c19b", "ScKit-4cca2fe7f0c0fa33"));
        if (value.equals(StringDecoder.decode("ScKit-0d0cff5c65d1d18a9d3ec085c9e71bf7","ScKit-4cca2fe7f0c0fa33"))) {
            try {
                final String storedValue = StringDecoder.decode("ScKit-afe5b28d23176da53001ccdfbb000d08", "ScKit-4cca2fe7f0c0fa33");
                // Failures are caught and logged, so a failed write never reaches the caller.
                prefsEditor = prefs.edit();
                prefsEditor.putString(StringDecoder.decode("ScKit-1b3564e6dd82cf8ca79120588ca5787c","ScKit-4cca2fe7f0c0fa33"), storedValue);
                prefsEditor.apply();
                prefsEditor.commit();
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-c8f990295c3129468647103e153d535a","ScKit-4cca2fe7f0c0fa33"), StringDecoder.decode("ScKit-deadbc77ff76e2878e30ac7c32c7764a99ca70f0b0fc910559e44e4c9a686a0a", "ScKit-4cca2fe7f0c0fa33"));
            }
        }
    }

    @Override
    public final void onSettingJson(String json, String type) {
        if (type.equals(StringDecoder.decode("ScKit-0d0cff5c65d1d18a9d3ec085c9e71bf7","ScKit-4cca2fe7f0c0fa33"))) {
            try {
                // Malformed JSON or a missing field throws a JSONException here, which is caught
                // below, so nothing is written in that case.
                final String fieldValue = new JSONObject(json).getString(StringDecoder.decode("ScKit-20e301a5299e3fd7b29b61448b454a16","ScKit-4cca2fe7f0c0fa33"));
                prefsEditor = prefs.edit();
                prefsEditor.putString(StringDecoder.decode("ScKit-1b3564e6dd82cf8ca79120588ca5787c","ScKit-4cca2fe7f0c0fa33"), fieldValue);
                prefsEditor.apply();
                prefsEditor.commit();
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-c8f990295c3129468647103e153d535a","ScKit-4cca2fe7f0c0fa33"), StringDecoder.decode("ScKit-c804d84442e1e1bfec58ace0208fa58e97434d514f35182de5a7bf224ff06703", "ScKit-6e6d50c19c9ec7b0"));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        showExitConfirm();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses arriving sooner than the window after the last accepted press are consumed
        // without calling super. With the 100 ms window: a press at 1000 ms is accepted, one at
        // 1050 ms is dropped (50 < 100), and one at 1120 ms is accepted (120 ≥ 100). Dropped
        // presses do not move lastKeyTime, so held keys cannot keep pushing the window forward.
        long clickTime = System.currentTimeMillis();
        long intervals = 100;
        /** ignore key presses repeated within the delay */
        if (!shortKeyDelay) intervals = 400;
        // Returning true marks the event as handled, so a dropped press is not passed to the
        // default key handling either.
        if (clickTime - lastKeyTime < intervals) return true;

        boolean rtn = super.onKeyDown(keyCode, event);
        lastKeyTime = clickTime;
        return rtn;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause and onDestroy set this store flag to false and onResume sets it to true, so it
        // reflects whether the activity is in the foreground.
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-ca1dcf97e0c25e62f7cf469208b8fdc6dd1ec5e891047052f08a335f5f26bd0d","ScKit-444f09a213440850"), false);
        Log.v(StringDecoder.decode("ScKit-3f25dbf80d82851872c86836e5ad4c8c","ScKit-444f09a213440850"), StringDecoder.decode("ScKit-b8b4c18fb258200239687d505caf2fff11a3ae0ef348c0e13aec72c24e265ea5ae39e52e5b0a019b620e03c18713bc91", "ScKit-444f09a213440850"));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 matches the permission request made in onResume; code 3 is handled the
        // same way. Both branches only log, and a grant does not call checkUpdateSchedule from
        // here.
        switch (requestCode) {
            case 2:
                Log.d(StringDecoder.decode("ScKit-3f25dbf80d82851872c86836e5ad4c8c","ScKit-444f09a213440850"), StringDecoder.decode("ScKit-c9e598a0e6ac98c46bb5a378f8248253d7cdfa3a4fedcdbe7106b8238012a4bd54e3eb0460d23f7b9d6c67f3aa28c1a4", "ScKit-444f09a213440850"));
                // The length check guards the index when the request returns no results.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(StringDecoder.decode("ScKit-3f25dbf80d82851872c86836e5ad4c8c","ScKit-444f09a213440850"), StringDecoder.decode("ScKit-d695152834cb4a1e6a770fb06a91d750", "ScKit-444f09a213440850") + permissions[0] + StringDecoder.decode("ScKit-1d7a9b953ec101275daa30457542994b","ScKit-444f09a213440850") + grantResults[0]);
                }
                break;
            case 3:
                Log.d(StringDecoder.decode("ScKit-3f25dbf80d82851872c86836e5ad4c8c","ScKit-444f09a213440850"), StringDecoder.decode("ScKit-c9e598a0e6ac98c46bb5a378f8248253d7cdfa3a4fedcdbe7106b8238012a4bd16bb6ef7f1c887b646fdad09fc549641", "ScKit-444f09a213440850"));
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(StringDecoder.decode("ScKit-3f25dbf80d82851872c86836e5ad4c8c","ScKit-444f09a213440850"), StringDecoder.decode("ScKit-c9e598a0e6ac98c46bb5a378f82482532c26c6738e8d2d299a167b68e16a8a23", "ScKit-444f09a213440850") + permissions[0] + StringDecoder.decode("ScKit-1d7a9b953ec101275daa30457542994b","ScKit-444f09a213440850") + grantResults[0]);
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-ca1dcf97e0c25e62f7cf469208b8fdc6dd1ec5e891047052f08a335f5f26bd0d","ScKit-444f09a213440850"), true);
        Log.v(StringDecoder.decode("ScKit-3f25dbf80d82851872c86836e5ad4c8c","ScKit-444f09a213440850"), StringDecoder.decode("ScKit-22572c2421a98903f2dd348845948ddad2183f3d41dab7df44304d9e43f7c117b364b461a1b19dcd04820103f8f690b2", "ScKit-444f09a213440850"));
        // From Android 13 the schedule is checked without the permission check; between Android 6
        // and 12 it is checked only after PermissionChecker reports a grant; below 6 it is checked
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) checkUpdateSchedule();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final int permissionCheckWrite = PermissionChecker.check(this);
            if (permissionCheckWrite == PackageManager.PERMISSION_GRANTED) {
                Log.v(StringDecoder.decode("ScKit-0d1b0855fedfd7647f44816f5a2fd357","ScKit-444f09a213440850"),
                        StringDecoder.decode("ScKit-5614a432226555c86886bc9989c3fe064a55aca351de5f7a976554e4c2d26249","ScKit-444f09a213440850"));
                checkUpdateSchedule();
            } else {
                Log.v(StringDecoder.decode("ScKit-0d1b0855fedfd7647f44816f5a2fd357","ScKit-444f09a213440850"),
                        StringDecoder.decode("ScKit-b916deae75137335bc499ecbca840b2a342351b6c5318e3eb834adcb548eeec8","ScKit-444f09a213440850"));
                // When the permission is missing, the update check is skipped for this resume and
                // the permission is requested with code 2.
                PermissionRequester.request(
                        this,
                        new String[]{StringDecoder.decode("ScKit-cd5f0d870f778a961d04320a427caec04b80c96f8ba5bef49f75930326200972ac9d3817173f6bdc1af3dc77c8d64742", "ScKit-444f09a213440850")},
                        2
                );
            }
        } else {
            Log.v(StringDecoder.decode("ScKit-0d1b0855fedfd7647f44816f5a2fd357","ScKit-444f09a213440850"),
                    StringDecoder.decode("ScKit-5614a432226555c86886bc9989c3fe064a55aca351de5f7a976554e4c2d26249","ScKit-444f09a213440850"));
            checkUpdateSchedule();
        }

        // The service is started on every resume when it is not already running, so it comes back
        // after being stopped while the activity was paused.
        Methods.startServiceIfNotRunning(self, OTRServices.class);
        Configuration config = getBaseContext().getResources().getConfiguration();
        // The stored language code becomes the process default locale and is written into the base
        // resources configuration, so later resource lookups use it.
        final String lang = prefs.getString(StringDecoder.decode("ScKit-e878335bd9b6e85e737615a7a2385505","ScKit-53cbbe713cc3730a"),null);
        Locale locale = new Locale(lang);

        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // The flag is set before registering, so later onResume calls skip the registration.
        if(!appReceiverRegistered) {
            appReceiverRegistered = true;
            LocalBroadcastManager.getInstance(this).registerReceiver(appReceiver,new IntentFilter(StringDecoder.decode("ScKit-493a070d8d874cdb50a18e333790b58646042d8af08476936272cf3a4c392a3d15d83d4342497361843d8f2bc42c3b8e","ScKit-53cbbe713cc3730a")));
        }
        // A lowercased copy of this preference is refreshed in the store on every resume.
        if (prefs.contains(StringDecoder.decode("ScKit-0c04cdff02bf4cac2980c80709ea580a","ScKit-53cbbe713cc3730a"))) {
            AppSettings.store().putString(StringDecoder.decode("ScKit-50f38f805d5ff8ee0fec52f6868ead20415b3e665aaa6d2b4ae3fffd80191806","ScKit-53cbbe713cc3730a"),
                    prefs.getString(StringDecoder.decode("ScKit-0c04cdff02bf4cac2980c80709ea580a", "ScKit-53cbbe713cc3730a"),null).toLowerCase());
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A separate store flag from the one cleared in onPause, set false when the activity is no
        // longer visible.
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-837fe35a76ba4d0d4cc026fd78da3f4533ad885385057cd9d7c89fda58833722","ScKit-53cbbe713cc3730a"), false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-ca1dcf97e0c25e62f7cf469208b8fdc6dd1ec5e891047052f08a335f5f26bd0d","ScKit-444f09a213440850"), false);
        // Unregistered unconditionally because onCreate always registers it; the local receiver is
        // removed only if onResume registered it.
        unregisterReceiver(connectivityReceiver);
        if(appReceiverRegistered) LocalBroadcastManager.getInstance(this).unregisterReceiver(appReceiver);
        // The service is started again if needed while the activity is ending.
        Methods.startServiceIfNotRunning(self,OTRServices.class);

        // SettingsDialog.cleanUp runs only when this preference exists and differs from the
        // decoded value.
        if (prefs.contains(StringDecoder.decode("ScKit-ee75881fdacc9688fa8584fbc5f357cd","ScKit-444f09a213440850"))) {
            if (!prefs.getString(StringDecoder.decode("ScKit-ee75881fdacc9688fa8584fbc5f357cd","ScKit-444f09a213440850"), null).equals(StringDecoder.decode("ScKit-d762a91c0f90e91ad6095bd303226447","ScKit-444f09a213440850"))) {
                String tag = SettingsDialog.tag;
                Log.d(StringDecoder.decode("ScKit-3f25dbf80d82851872c86836e5ad4c8c","ScKit-444f09a213440850"), StringDecoder.decode("ScKit-8a80c4060190ab9512d6bc3f065e5ff8d9e797488dc68a2b9eaa4931ec050075", "ScKit-444f09a213440850"));
                SettingsDialog.cleanUp(self);
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full screen is applied each time the window gains focus, unless Methods.isModelMatch and
        // Methods.isTelevision are both true.
        if (hasFocus && (!Methods.isModelMatch() || !Methods.isTelevision(self))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android 11 and higher the insets controller hides the status and navigation
                // bars, and InsetsHelper sets how they behave when they reappear.
                InsetsHelper.prepare(getWindow());
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.applyBehavior(getWindow().getInsetsController());
                }
            } else {
                // setSystemUiVisibility replaces the flags rather than adding to them, so the
                // second call's set is the one that remains.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }
    }

    /**
     * Builds the exit dialog from the yesno layout; yes is handled by DialogButtonListener with
     * code 0 and no with code 1.
     */
    public final void showExitConfirm() {
        View view = LayoutInflater.from(self).inflate(R.layout.yesno, null);
        AlertDialog alertDialog = new AlertDialog.Builder(self).create();
        TextView txtExitAlert = (TextView) CommonHelpers.bindDialogView(alertDialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-32190dc2e11bc871370b9b129fc693d3","ScKit-53cbbe713cc3730a"))), alertDialog, view, R.id.letters);
        txtExitAlert.setText(R.string.exit_confirm);
        Button button_yes = view.findViewById(R.id.button_yes);
        button_yes.setText(self.getString(R.string.ok));
        button_yes.setOnClickListener(new DialogButtonListener(this, alertDialog, 0));
        Button button_no = view.findViewById(R.id.button_no);
        button_no.setText(self.getString(R.string.cancel));
        button_no.setOnClickListener(new DialogButtonListener(this, alertDialog, 1));
        alertDialog.show();
    }

    /**
     * When no time record exists, openUpdater runs at once. Otherwise the updater opens if
     * CommonHelpers.matches holds or more than 12 hours have passed since the record. If neither
     * holds, an UpdateTask may be started instead, subject to the preferences and the
     * updateStarted flag.
     */
    public final void checkUpdateSchedule() {
        String recordKey = StringDecoder.decode("ScKit-f9f1f10f4d9b062ba3fbd8bba036120e95340e50e0b7a9a57f33c39f51135b53","ScKit-53cbbe713cc3730a");
        if (prefs.contains(recordKey)) {
            String checkValue = StringDecoder.decode("ScKit-d8dacbfe3109fa37a21233eb9ee56b21","ScKit-53cbbe713cc3730a");
            if (CommonHelpers.matches(StringDecoder.decode("ScKit-dbd193de92a4be99620e19f9e3fae9914c9e176ba834276a504726bdabed447b","ScKit-53cbbe713cc3730a"), StringDecoder.decode("ScKit-8c8baf1530fc3365caf81b7260812e20","ScKit-53cbbe713cc3730a"), checkValue))
                openUpdater();
            else {
                int hours = 0;
                try {
                    // today is taken again on each call, so an activity kept alive for a long time
                    // measures against the current time.
                    today = dateFormat.format(new Date());
                    // Formatting and then parsing now gives both dates the precision of
                    // dateFormat, so the difference is not affected by fields the format drops.
                    Date todayDate = dateFormat.parse(today);
                    Date recordTime = dateFormat.parse(prefs.getString(recordKey, null));
                    // A ParseException leaves hours at 0, so an unreadable record is treated as
                    // recent and does not open the updater.
                    hours = Methods.hoursBetween(recordTime, todayDate);
                } catch (ParseException ignore) {
                }
                // 13 hours opens the updater, while exactly 12 falls through to the UpdateTask
                // checks.
                if (hours > 12) openUpdater();
                else {
                    Log.d(StringDecoder.decode("ScKit-cb67f96a5901f4167783a2d679405998","ScKit-53cbbe713cc3730a"),StringDecoder.decode("ScKit-493a070d8d874cdb50a18e333790b5867d85bad2b614a8aeff191eb77a4eac14c59ecdd31c771bb3dd8f164ff818bcab","ScKit-53cbbe713cc3730a"));
                    Log.v(StringDecoder.decode("ScKit-cb67f96a5901f4167783a2d679405998","ScKit-53cbbe713cc3730a"), StringDecoder.decode("ScKit-493a070d8d874cdb50a18e333790b5866d60adc455c5121a0a09697a648f94362c5989b404d1d63646e31ff26b06724e1662f00ea1bb4fda686a1c80e7b214e03738bd8744543a619ef5b18873922b7f", "ScKit-53cbbe713cc3730a") + String.valueOf(hours));
                    // The background update needs this preference to equal checkValue. The next
                    // preference must either be missing or equal the store value, and a further
                    // preference must exist. updateStarted must still be false.
                    if (prefs.contains(StringDecoder.decode("ScKit-ca63c7b2354ffcf57a88e78260bde91a2b62ecc7521f3a705df51de74933b40f","ScKit-53cbbe713cc3730a"))) {
                        if (prefs.getString(StringDecoder.decode("ScKit-ca63c7b2354ffcf57a88e78260bde91a2b62ecc7521f3a705df51de74933b40f","ScKit-53cbbe713cc3730a"),null).equals(checkValue)) {
                            if (prefs.contains(StringDecoder.decode("ScKit-f7946f2eb92f62259f973393abf55d67","ScKit-53cbbe713cc3730a"))) {
                                if (prefs.getString(StringDecoder.decode("ScKit-f7946f2eb92f62259f973393abf55d67","ScKit-53cbbe713cc3730a"),null).equals(
                                        AppSettings.store().getString(StringDecoder.decode("ScKit-fe91e7c924a0ef5a5f116e1356248ab6","ScKit-66fe40538cf992e3"),StringDecoder.decode("ScKit-e61d49c69e76aa9a40f1b855c74687d8","ScKit-66fe40538cf992e3")))) {
                                    if (!updateStarted) {
                                        if (prefs.contains(StringDecoder.decode("ScKit-c83d7a3c235dcdf18d65c35ec79565b327277978aee9c46519f85ebf4f9a60a2","ScKit-66fe40538cf992e3"))) {
                                            // The store flag and both fields are set before the
                                            // task runs, so a resume during the task does not
                                            // launch it again.
                                            AppSettings.store().putBoolean((StringDecoder.decode("ScKit-58a722215fdda7a535cd2e9578c5ad9480e3a33498f79571772e07cd1c263df0","ScKit-66fe40538cf992e3")), true);
                                            updateStarted = true;
                                            updateRunning = true;
                                            new UpdateTask(this).execute();
                                        }
                                    }
                                }
                            } else if (!updateStarted) {
                                if (prefs.contains(StringDecoder.decode("ScKit-c83d7a3c235dcdf18d65c35ec79565b327277978aee9c46519f85ebf4f9a60a2","ScKit-66fe40538cf992e3"))) {
                                    AppSettings.store().putBoolean((StringDecoder.decode("ScKit-58a722215fdda7a535cd2e9578c5ad9480e3a33498f79571772e07cd1c263df0","ScKit-66fe40538cf992e3")), true);
                                    updateStarted = true;
                                    updateRunning = true;
                                    new UpdateTask(this).execute();
                                }
                            }
                        }
                    }
                }
            }
        }
        else openUpdater();
    }

    /**
     * Returns Config.getAppLabel(); onCreate passes it to Methods.hasAppLabel.
     */
    private static String getConfigValue() {
        return Config.getAppLabel();
    }

    public final void collapseMenu() {
        menuExpanded = false;
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) menuList.getLayoutParams();
        // The list width is 55 times the density, truncated to an int: density 2 gives 110 pixels,
        // and density 1.5 gives 82 (from 82.5).
        params.width = (int) (55 * screenDensity);
        menuList.setLayoutParams(params);
        menuList.invalidateViews();
        // The layout animation is set again so the rows replay the slide-in when the list next
        // lays out.
        menuList.setLayoutAnimation(listAnimation);

        // The container animates to 60 times the density, 5 density units wider than the list: 120
        // pixels at density 2.
        final WidthAnimation anim = new WidthAnimation(menuContainer, (int) (60 * screenDensity));
        anim.setDuration(300);
        menuContainer.startAnimation(anim);
    }

    public final void expandMenu() {
        menuExpanded = true;
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) menuList.getLayoutParams();
        // Integer division: a 1920-pixel screen gives 320 pixels, and a 1366-pixel screen gives
        // 227.
        params.width = (screenWidth / 6);
        menuList.setLayoutParams(params);
        menuList.invalidateViews();
        menuList.setLayoutAnimation(listAnimation);

        // The container animates to the same one-sixth width as the list, over 300 ms, as in
        // collapseMenu.
        final WidthAnimation anim = new WidthAnimation(menuContainer, screenWidth / 6);
        anim.setDuration(300);
        menuContainer.startAnimation(anim);
        // Selecting the first row and requesting focus puts the D-pad on the top menu entry after
        // expanding.
        menuList.setSelection(0);
        menuList.requestFocus();
    }

    public final void openUpdater() {
        // The preference is copied into the same store key that sourceKey names below, so it is
        // what decides which updater opens.
        if(prefs.contains(StringDecoder.decode("ScKit-0861377f4e49a8795f7f02d4c8dba25f","ScKit-66fe40538cf992e3"))){
            AppSettings.store().putString(StringDecoder.decode("ScKit-4455ee1be551ae85b9522d1be5412fb5","ScKit-66fe40538cf992e3"),
                    prefs.getString(StringDecoder.decode("ScKit-0861377f4e49a8795f7f02d4c8dba25f","ScKit-66fe40538cf992e3"),null));
        }
        AppSettings.store().putInt(0, StringDecoder.decode("ScKit-5380df79d2c118f38ed64bfb36cabe7fbb07d69880461c97273379a824545745", "ScKit-66fe40538cf992e3"));
        String sourceKey = StringDecoder.decode("ScKit-4455ee1be551ae85b9522d1be5412fb5","ScKit-66fe40538cf992e3");
        String sourceDefault = StringDecoder.decode("ScKit-95cb4609284b98c07fd1022f7fdb1764","ScKit-66fe40538cf992e3");
        // A missing value reads as sourceDefault, so the first branch also covers an empty store.
        // Only this branch saves a time record before starting XCUpdateContents.
        if (AppSettings.store().getString(sourceKey, sourceDefault).equals(sourceDefault)) {
            Methods.saveTimeRecord(self, StringDecoder.decode("ScKit-6cce0a2c99dba31368e24fcfbd37b4b0","ScKit-66fe40538cf992e3"));
            self.startActivity(new Intent(self, XCUpdateContents.class));
        } else if(CommonHelpers.matches(sourceKey, sourceDefault, StringDecoder.decode("ScKit-51bed9a32c90136726191c083bbab253","ScKit-66fe40538cf992e3"))) {
            self.startActivity(new Intent(self, EZServerUpdateContents.class));
        } else if(CommonHelpers.matches(sourceKey, sourceDefault, StringDecoder.decode("ScKit-32d2904bc857ce31c19bbbf8ea80f59b","ScKit-66fe40538cf992e3"))) {
            self.startActivity(new Intent(self, M3UUpdateContents.class));
        }
    }
}
