/*
 * Shows the channels of one category, passed in the launch intent, as a grid on a screen whose
 * panels are all sized from the display's metrics. onCreate opens the DataLoader, ProfileDatabase
 * and two LocalStores, binds the views and gives every button a ButtonClickListener with its own
 * index. It then starts loading, at once or after a runtime permission grant. loadData and
 * checkForUpdate pick which LoadTask variants to start by testing one settings value against
 * several decoded constants. Static fields such as channelGrid, scale, the screen sizes and
 * adultMode are shared beyond one instance, and onDestroy resets adultMode and closes the four
 * stores.
 */
package com.evtaza.xciptv;

import permission.PermissionChecker;

import access.PermissionRequester;

import channels.AltUpdateCheckTag;
import channels.ButtonClickListener;
import channels.ChannelLoadTag;
import channels.EntryListAdapter;
import channels.EntryLongClickListener;
import channels.ExtendedLoadTag;
import channels.FallbackLoadTag;
import channels.LoadTask;
import channels.UpdateCheckTag;

import data.DataLoader;
import storage.LocalStore;
import data.ProfileDatabase;
import data.ProfileReader;

import model.ChannelRecord;
import update.UpdateInfo;

import settings.AppSettings;
import settings.SettingsStore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import channels.SearchActionListener;

import com.evtaza.xciptv.util.Config;
import com.evtaza.xciptv.util.Methods;
import com.evtaza.xciptv.util.PackageUtils;
import com.evtaza.xciptv.util.ScreenMetrics;

import common.CommonHelpers;

import listeners.ConfirmClickListener;
import listeners.EntryClickListener;

import dialogs.DialogButtonListener;

import markers.PrepareTag;

import insets.InsetsHelper;

import cutout.CutoutHelper;

import java.util.ArrayList;
import java.util.HashMap;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

import threads.TickerThread;

/**
 * Most fields are public and several are static, so listeners and tasks built with this instance
 * can reach them. The static ones live on after this activity is destroyed, until the next
 * onCreate or onDestroy overwrites them.
 */
public class ChannelListActivity extends Activity
{
    /**
     * Final and static, assigned once in the static initializer from Methods.getLogoIcon, so every
     * instance sees the same value.
     */
    public static final String logoIcon;
    public SharedPreferences preferences;
    public ProgressBar progressBar;
    public ArrayList searchItems;
    public ProfileDatabase profileDatabase;
    public DataLoader dataLoader;
    public LocalStore primaryStore;
    public LocalStore secondaryStore;
    /**
     * Assigned only in onCreate, and only when the CommonHelpers.matches check there fails;
     * otherwise it stays null.
     */
    public UpdateInfo updateInfo;
    public ImageButton allButton;
    public ImageButton hintButton;
    public ImageButton favoriteButton;
    public ImageButton adultButton;
    public ImageButton searchButton;
    public TextView itemCountText;
    public TextView timeSeparatorText;
    public TextView timeText;
    public EditText searchInput;
    public FrameLayout mainPanel;
    public FrameLayout bottomPanel;
    public FrameLayout searchPanel;
    public FrameLayout progressContainer;
    /**
     * True when the system decor is already right-to-left or the saved direction preference asks
     * for it. It decides which side of the grid gets the 20-unit gap in onCreate.
     */
    public boolean rtlLayout;
    public FrameLayout changeChannelPanel;
    public Button playerOneButton;
    public Button playerTwoButton;
    public ListView changeChannelList;
    /**
     * Static list that onCreate replaces with a new empty list on each creation, so entries from
     * an earlier instance do not carry over.
     */
    public static ArrayList channelItems;
    /**
     * Alias for this instance, used as the Context for the loaders, stores and dialogs.
     */
    public final ChannelListActivity activityContext = this;
    public ArrayList allItems = new ArrayList();
    public ArrayList loadedItems = null;
    public ArrayList shownItems = new ArrayList();
    /**
     * The starting category. onCreate overwrites categoryId with the intent extra, so this value
     * is only used before that point.
     */
    public String defaultCategory = StringDecoder.decode("ScKit-dc01ff0758c0affb28f57b9dbd05067b", "ScKit-7e369f69a678cbd3");
    public String searchQuery = "";
    public String categoryId = defaultCategory;
    public String sortOrder = StringDecoder.decode("ScKit-a72bea97141a738d817ea972d0174b7a", "ScKit-7e369f69a678cbd3");
    /**
     * Starts equal to sortOrder, so the two differ only after something assigns one of them.
     */
    public String currentSortOrder = sortOrder;
    /**
     * Default view mode. onCreate changes it only when the stored preference equals one specific
     * decoded value; any other stored value leaves this default in place.
     */
    public String viewMode = StringDecoder.decode("ScKit-63d926240dd303c0267b9a8ee3858e7f", "ScKit-7e369f69a678cbd3");
    /**
     * Created in onResume and interrupted then nulled in onPause and onDestroy, so each resume
     * starts a fresh thread instead of reusing a stopped one.
     */
    public TickerThread tickerThread;
    /**
     * Multiplier applied to every pixel size computed in onCreate; it comes from
     * ScreenMetrics.getScale.
     */
    public static float scale;
    /**
     * Static, so onResume's invalidateViews depends on onCreate having assigned it first.
     */
    public static GridView channelGrid;
    public static ListView channelList;
    public static int screenHeight;
    public static int screenWidth;
    public static String THEME;
    /**
     * Static mode string that the static initializer sets and onCreate may override from settings.
     * onDestroy resets it, so the next instance starts from that reset value, not from the
     * initializer's value.
     */
    public static String adultMode;
    public static ArrayList sharedItems;

    /**
     * Turns every ChannelRecord from dataLoader.getAllEntries into a map under three decoded keys,
     * holding its title, link and logo in the loader's order. It then shows the change-channel
     * panel with an EntryListAdapter over those maps. The click and long-click listeners get the
     * same list, so an adapter position indexes the same map in both. With no entries the panel is
     * still shown, with an empty list, and focus goes to playerTwoButton.
     */
    public static void populateChannels(final ChannelListActivity channelListActivity) { ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>(); ArrayList<ChannelRecord> entries = channelListActivity.dataLoader.getAllEntries(); for (int i = 0; i < entries.size(); ++i) { final HashMap<String, String> hashMap = new HashMap<String, String>(); hashMap.put(StringDecoder.decode("ScKit-55a0029a2930e3446a29b4b1e0d40337", "ScKit-7e369f69a678cbd3"), entries.get(i).title); hashMap.put(StringDecoder.decode("ScKit-7ca4c99f69f6b164a7e28faea31365c6", "ScKit-7e369f69a678cbd3"), entries.get(i).link); hashMap.put(StringDecoder.decode("ScKit-e7898d68723be8a44ae1af972ed8c2ce", "ScKit-7e369f69a678cbd3"), entries.get(i).logo); list.add(hashMap); } channelListActivity.changeChannelPanel.setVisibility(View.VISIBLE); final EntryListAdapter listAdapter = new EntryListAdapter(0, channelListActivity.activityContext, list); channelListActivity.changeChannelList.setAdapter(listAdapter); channelListActivity.changeChannelList.setFocusable(true); channelListActivity.playerTwoButton.setFocusable(true); channelListActivity.playerTwoButton.requestFocus(); channelListActivity.changeChannelList.setOnItemClickListener(new EntryClickListener(2, channelListActivity, list)); channelListActivity.changeChannelList.setOnItemLongClickListener(new EntryLongClickListener(channelListActivity, list, 0)); } 
    /**
     * Starts exactly one LoadTask. If the setting still equals its default, or matches any of
     * three decoded values, it takes the plain variant with code 6. Otherwise a match on a fourth
     * value picks the UpdateCheckTag variant and a match on a fifth picks the AltUpdateCheckTag
     * variant, and anything else falls back to code 6. Every test uses the same key and default
     * through CommonHelpers.matches.
     */
    public static void checkForUpdate(final ChannelListActivity channelListActivity) { String tag = StringDecoder.decode("ScKit-e3b87bfe8503cf4c2029f12520ec9449", "ScKit-cfbf87396ff23db2"); Log.d(tag, StringDecoder.decode("ScKit-60987774b70264611641d2a56077868104c901268b13d5fc682f0957170a59e2", "ScKit-cfbf87396ff23db2")); SettingsStore settings = AppSettings.store(); String key = StringDecoder.decode("ScKit-1693afe2401c2f2ddcece86c70e787ad", "ScKit-cfbf87396ff23db2"); String defaultValue = StringDecoder.decode("ScKit-8f138fff67efe215a0e69913ed1a9097", "ScKit-cfbf87396ff23db2"); if (!settings.getString(key, defaultValue).equals(defaultValue) && !CommonHelpers.matches(key, defaultValue, StringDecoder.decode("ScKit-1ce536ee4d5a0facb5affb76f6ccba18", "ScKit-cfbf87396ff23db2")) && !CommonHelpers.matches(key, defaultValue, StringDecoder.decode("ScKit-abc25a21909f159cb88f6e533230f46f", "ScKit-cfbf87396ff23db2")) && !CommonHelpers.matches(key, defaultValue, StringDecoder.decode("ScKit-094b09f3bdd72f98e02b57751b271d0d", "ScKit-cfbf87396ff23db2"))) { if (CommonHelpers.matches(key, defaultValue, StringDecoder.decode("ScKit-dab499d45e0060c918cf9f25ce3ba28b", "ScKit-cfbf87396ff23db2"))) { new LoadTask(channelListActivity, (UpdateCheckTag)null).execute(); return; } if (CommonHelpers.matches(key, defaultValue, StringDecoder.decode("ScKit-1bc180d6ef70f86ae7981fce4da06a4e", "ScKit-cfbf87396ff23db2"))) { new LoadTask(channelListActivity, (AltUpdateCheckTag)null).execute(); return; } new LoadTask(channelListActivity, 6).execute(); return; } new LoadTask(channelListActivity, 6).execute(); } 
    /**
     * Only btn1 receives dataLoader and link. btn2 gets just the dialog, so it cannot act on the
     * data.
     */
    public static void showConfirmDialog(final ChannelListActivity channelListActivity, final DataLoader dataLoader, final String link) { final Context context = channelListActivity.activityContext; final View view = LayoutInflater.from(context).inflate(R.layout.popup, null); final AlertDialog dialog = new AlertDialog.Builder(context).create(); ((TextView)CommonHelpers.bindDialogView(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-a06aac9866f5d87c5fa50fbbba33b471", "ScKit-cfbf87396ff23db2"))), dialog, view, R.id.title)).setText(R.string.text_14); final Button yesButton = view.findViewById(R.id.btn1); yesButton.setText(context.getString(R.string.text_31)); yesButton.setOnClickListener(new ConfirmClickListener(channelListActivity, dialog, dataLoader, link, 1)); final Button noButton = view.findViewById(R.id.btn2); noButton.setText(context.getString(R.string.text_11)); noButton.setOnClickListener(new DialogButtonListener(5, channelListActivity, dialog)); dialog.show(); } 
    /**
     * Picks which LoadTask variants to start from one setting, tested in order. If it matches its
     * own default, the Object and ChannelLoadTag pair starts and the progress container is left as
     * it is. On a match with any of three values the container is hidden and the same pair starts.
     * On a fourth value the PrepareTag and ExtendedLoadTag pair starts, on a fifth the untagged
     * and FallbackLoadTag pair starts, and otherwise only ChannelLoadTag starts. The last three
     * cases also hide the container.
     */
    public final void loadData() { String key = StringDecoder.decode("ScKit-ae7495fcc6f544dc6c47f42c87321ecb", "ScKit-31699fb2ad2f5a46"); String defaultValue = StringDecoder.decode("ScKit-7a6287c48442a451170389838c77be7a", "ScKit-31699fb2ad2f5a46"); if (CommonHelpers.matches(key, defaultValue, defaultValue)) { new LoadTask(this, (Object)null).execute(); new LoadTask(this, (ChannelLoadTag)null).execute(); return; } if (!CommonHelpers.matches(key, defaultValue, StringDecoder.decode("ScKit-792d61206b476c94c4e68a8f16ab299a", "ScKit-31699fb2ad2f5a46")) && !CommonHelpers.matches(key, defaultValue, StringDecoder.decode("ScKit-c74a8f288b86ef9b251d952149a7d89a", "ScKit-31699fb2ad2f5a46")) && !CommonHelpers.matches(key, defaultValue, StringDecoder.decode("ScKit-946b65427fa4ffba796dd79d184981c9", "ScKit-31699fb2ad2f5a46"))) { if (CommonHelpers.matches(key, defaultValue, StringDecoder.decode("ScKit-52a31a2d3ddb94921934fb98c89b717e", "ScKit-31699fb2ad2f5a46"))) { this.progressContainer.setVisibility(View.GONE); new LoadTask(this, (PrepareTag)null).execute(); new LoadTask(this, (ExtendedLoadTag)null).execute(); return; } if (CommonHelpers.matches(key, defaultValue, StringDecoder.decode("ScKit-80ac23c6853a249e2336ef3be02a6f56", "ScKit-31699fb2ad2f5a46"))) { this.progressContainer.setVisibility(View.GONE); new LoadTask(this).execute(); new LoadTask(this, (FallbackLoadTag)null).execute(); return; } this.progressContainer.setVisibility(View.GONE); new LoadTask(this, (ChannelLoadTag)null).execute(); return; } this.progressContainer.setVisibility(View.GONE); new LoadTask(this, (Object)null).execute(); new LoadTask(this, (ChannelLoadTag)null).execute(); } 
    
    /**
     * The steps must run in this order: display configuration before setContentView, views before
     * their listeners and sizes, and sizing before loadData starts any task that fills the grid.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Configuration configuration = this.getResources().getConfiguration();
        // Forcing fontScale to 1.0 and setting scaledDensity equal to density makes sp sizes
        // behave like dp whatever the user's font size is. updateConfiguration has to run before
        // setContentView so that inflation uses these values.
        configuration.fontScale = 1.0f;
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // On API 30 and above the activity's own display is queried. Older releases go through the
        // WindowManager's default display, and getRealMetrics there reports the full size,
        // including system bar areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.getDisplay().getRealMetrics(displayMetrics);
        }
        else {
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            this.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        // With fontScale set to 1.0 just above, this yields density itself; for example, density
        // 2.0 gives scaledDensity 2.0.
        displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
        this.getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
        this.setContentView(R.layout.activity_channellist);
        // Display cutout attributes exist only from API 28, so CutoutHelper is applied and written
        // back to the window only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            CutoutHelper.apply(attributes);
            this.getWindow().setAttributes(attributes);
        }
        // The float metrics are cast to int, dropping any fraction, and stored in static fields
        // that the sizing code below reads.
        final ScreenMetrics screenMetrics = new ScreenMetrics(this.activityContext);
        ChannelListActivity.screenHeight = (int)screenMetrics.height;
        ChannelListActivity.screenWidth = (int)screenMetrics.width;
        ChannelListActivity.scale = screenMetrics.getScale();
        final String settingKey = StringDecoder.decode("ScKit-74d78348d883bc99bab11b2c9ce3df59", "ScKit-effc70b317f50a9f");
        final String settingDefault = StringDecoder.decode("ScKit-5921a66f80f7c2d499cde37767854dd7", "ScKit-effc70b317f50a9f");
        // Private preferences file named after the package name, read for direction, saved
        // setting, view mode and flavor values below.
        this.preferences = this.getSharedPreferences(PackageUtils.getPackageName(), MODE_PRIVATE);
        // These four objects are opened here and closed in onDestroy. The two LocalStores differ
        // only by their second argument, 1 or 0.
        this.dataLoader = new DataLoader(this.activityContext);
        this.profileDatabase = new ProfileDatabase(this, 0);
        this.primaryStore = new LocalStore(this.activityContext, 1);
        this.secondaryStore = new LocalStore(this.activityContext, 0);
        // When the system is already right-to-left, the saved direction preference is not
        // consulted.
        if (this.getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            this.rtlLayout = true;
        }
        else if (this.preferences.contains(StringDecoder.decode("ScKit-a8bdb375801e1e9285f744522adb5141", "ScKit-effc70b317f50a9f"))) {
            // The contains check above keeps getString's null default from being dereferenced
            // here. Any stored value other than the one decoded match selects left-to-right.
            if (this.preferences.getString(StringDecoder.decode("ScKit-a8bdb375801e1e9285f744522adb5141", "ScKit-effc70b317f50a9f"), null).equals(StringDecoder.decode("ScKit-9938c644d2d44ae40f5ac50469075fae", "ScKit-effc70b317f50a9f"))) {
                this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                this.rtlLayout = true;
            }
            else {
                this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                this.rtlLayout = false;
            }
        }
        final String savedKey = StringDecoder.decode("ScKit-3b834ed987083d4a83f5f9ee2fd9fdc6", "ScKit-b7c6e5fa5089f32a");
        final boolean hasSaved = this.preferences.contains(savedKey);
        final String savedSetting = StringDecoder.decode("ScKit-a64b4926ff29dc4f915ffb4447489a13", "ScKit-b7c6e5fa5089f32a");
        // The saved value is copied into the settings store before ProfileReader.read receives
        // savedSetting below, so this copy has to come first.
        if (hasSaved) {
            AppSettings.store().putString(savedSetting, this.preferences.getString(savedKey, null));
        }
        final String checkDefault = StringDecoder.decode("ScKit-1fe49a392f9d1ce8c216313b7ae29dce", "ScKit-b7c6e5fa5089f32a");
        // Profile values are read and copied into the settings store only when this match fails.
        // When it succeeds, updateInfo stays null.
        if (!CommonHelpers.matches(StringDecoder.decode("ScKit-f0afa5f3c08ae61f18d56b8469befb49", "ScKit-b7c6e5fa5089f32a"), checkDefault, StringDecoder.decode("ScKit-554d970622e7492b9cf713c2a2b30f9b", "ScKit-b7c6e5fa5089f32a"))) {
            this.updateInfo = ProfileReader.read(savedSetting, StringDecoder.decode("ScKit-0af639879bb6801be99eac277522ef2e", "ScKit-f3b40242e9b5d4b5"), this.profileDatabase);
            AppSettings.store().putString(StringDecoder.decode("ScKit-e1b276fa6a820c8cf761e0387e9bb8fc", "ScKit-f3b40242e9b5d4b5"), this.updateInfo.label);
            AppSettings.store().putString(StringDecoder.decode("ScKit-c4554d27e0edb163b36558af86b2181e693571387c5d8727200f3d30ee7c7c69", "ScKit-f3b40242e9b5d4b5"), this.updateInfo.code);
            AppSettings.store().putString(StringDecoder.decode("ScKit-9866e73f4718d8575bb3c1bcc363d2b76bfa14abb5cae7e4148c33a5aa77935a", "ScKit-f3b40242e9b5d4b5"), this.updateInfo.info);
            AppSettings.store().putString(StringDecoder.decode("ScKit-63c68f616c929f55921cd08719c8aa0959fdc2974bf361722dc2d1eb61008646", "ScKit-f3b40242e9b5d4b5"), this.updateInfo.detail);
        }
       
        // Reset before any view lookup or load, so tasks started by loadData add to an empty list.
        ChannelListActivity.channelItems = new ArrayList();
        this.progressBar = this.findViewById(R.id.pb_channellist);
        channelGrid = this.findViewById(R.id.gv_channellist_main_panel);
        ChannelListActivity.channelList = this.findViewById(R.id.lv_channellist);
        this.itemCountText = this.findViewById(R.id.tv_channellist_itemcount);
        this.timeSeparatorText = this.findViewById(R.id.tv_channellist_time_sep);
        this.timeText = this.findViewById(R.id.tv_channellist_time);
        this.mainPanel = this.findViewById(R.id.fl_channellist_main_panel);
        this.bottomPanel = this.findViewById(R.id.fl_channellist_bottom_panel);
        this.progressContainer = this.findViewById(R.id.fl_channellist_pb_container);
        (this.searchInput = this.findViewById(R.id.et_channellist_search)).setFocusable(true);
        (this.searchPanel = this.findViewById(R.id.fl_channellist_search)).setVisibility(View.GONE);
        this.hintButton = this.findViewById(R.id.ib_channellist_hint);
        this.favoriteButton = this.findViewById(R.id.ib_channellist_favorite);
        this.allButton = this.findViewById(R.id.ib_channellist_all);
        this.adultButton = this.findViewById(R.id.ib_channellist_adult);
        (this.searchButton = this.findViewById(R.id.ib_channellist_search)).setVisibility(View.GONE);
        this.changeChannelPanel = this.findViewById(R.id.fl_change_channel_list);
        this.playerOneButton = this.findViewById(R.id.btn_cacnge_channel_player1);
        this.playerTwoButton = this.findViewById(R.id.btn_cacnge_channel_player2);
        this.changeChannelList = this.findViewById(R.id.lv_change_channel);
        // Hidden until populateChannels fills it and makes it visible.
        this.changeChannelPanel.setVisibility(View.GONE);
        // All buttons share ButtonClickListener; the integer, 0 through 6 across this method,
        // tells the listener which button fired.
        this.playerOneButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.playerTwoButton.setOnClickListener(new ButtonClickListener(this, 1));
        // The search button starts GONE and is shown only when this setting equals enabledValue
        // exactly.
        final String currentSetting = AppSettings.store().getString(settingKey, settingDefault);
        final String enabledValue = StringDecoder.decode("ScKit-9d3e8cd426f5dc82b1fc1e695d53bbb4", "ScKit-397b90d303cd37cc");
        if (currentSetting.equals(enabledValue)) {
            this.searchButton.setVisibility(View.VISIBLE);
        }
        // The launch intent must carry extras. If the key is absent, categoryId becomes null and
        // replaces defaultCategory.
        this.categoryId = this.getIntent().getExtras().getString(StringDecoder.decode("ScKit-6d64255e048341a40bc27925dc818cc3", "ScKit-397b90d303cd37cc"));
        // viewMode changes only when the stored value equals matchingMode; any other stored value
        // leaves the field default.
        if (this.preferences.contains(StringDecoder.decode("ScKit-87eb23bb8bb13119716b48bb8d25c1dc", "ScKit-397b90d303cd37cc"))) {
            final String storedMode = this.preferences.getString(StringDecoder.decode("ScKit-87eb23bb8bb13119716b48bb8d25c1dc", "ScKit-397b90d303cd37cc"), null);
            final String matchingMode = StringDecoder.decode("ScKit-f44e3a6e501d5ff140ba23350791138d", "ScKit-397b90d303cd37cc");
            if (storedMode.equals(matchingMode)) {
                this.viewMode = matchingMode;
            }
        }
        this.allButton.setOnClickListener(new ButtonClickListener(this, 2));
        // The adult button's drawable is chosen from adultMode as it stands before the setting
        // check below may overwrite it. If none of the three values match, the layout's own
        // background stays.
        if (ChannelListActivity.adultMode.equals(StringDecoder.decode("ScKit-62e3b7d8a91685b858bbf1c47511ac24", "ScKit-bd272b8dcb2f7cf7")) ||
        ChannelListActivity.adultMode.equals(StringDecoder.decode("ScKit-7d9b41b9194ea8be72b4e34cb6e5e1cf", "ScKit-bd272b8dcb2f7cf7"))) {
            this.adultButton.setBackground(this.getDrawable(R.drawable.button_adult_off));
        }
        else if (ChannelListActivity.adultMode.equals(StringDecoder.decode("ScKit-ddd5a4bf67d040bc80b71b5c2a136df8", "ScKit-bd272b8dcb2f7cf7"))) {
            this.adultButton.setBackground(this.getDrawable(R.drawable.button_adult_on));
        }
        // Uses the same setting and enabledValue as the search-button check, plus one more value,
        // and either match sets adultMode to a fixed decoded value.
        if (CommonHelpers.matches(settingKey, settingDefault, enabledValue) || CommonHelpers.matches(settingKey, settingDefault, StringDecoder.decode("ScKit-03e78588e7d52f9c31f606a84ebed87f", "ScKit-eac71bd444313670"))) {
            ChannelListActivity.adultMode = StringDecoder.decode("ScKit-735cba99d826d42942d900246870a262", "ScKit-eac71bd444313670");
        }
        this.adultButton.setOnClickListener(new ButtonClickListener(this, 3));
        this.searchButton.setOnClickListener(new ButtonClickListener(this, 4));
        this.favoriteButton.setOnClickListener(new ButtonClickListener(this, 5));
        this.hintButton.setOnClickListener(new ButtonClickListener(this, 6));
        this.searchInput.setOnEditorActionListener(new SearchActionListener(this, 1));
        final ImageView imageView = this.findViewById(R.id.iv_channellist_right_panel_splash);
        // Worked example: a 1920 by 1080 screen gives gridWidth 1440 and panelWidth 480, iconSize
        // 1080 / 9 = 120 and headerHeight 1080 / 8 = 135.
        final int gridWidth = (int)(ChannelListActivity.screenWidth * 0.75);
        final int panelWidth = (int)(ChannelListActivity.screenWidth * 0.25);
        final int iconSize = ChannelListActivity.screenHeight / 9;
        final int headerHeight = ChannelListActivity.screenHeight / 8;
        final LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams)this.timeText.getLayoutParams();
        // The width comes from CategoriesActivity.displayWidth, a static of another activity, so
        // it depends on that activity having set it.
        timeParams.width = CategoriesActivity.displayWidth / 4;
        this.timeText.setLayoutParams(timeParams);
        final FrameLayout.LayoutParams splashParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
        // Square splash image; iconSize 120 at scale 1.0 gives 120 by 120.
        splashParams.height = splashParams.width = (int)(iconSize * ChannelListActivity.scale);
        imageView.setLayoutParams(splashParams);
        final FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams)this.bottomPanel.getLayoutParams();
        // The bottom panel's height uses the header height, 135 at scale 1.0 in the example.
        bottomParams.height = (int)(headerHeight * ChannelListActivity.scale);
        this.bottomPanel.setLayoutParams(bottomParams);
        final FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams)this.mainPanel.getLayoutParams();
        mainParams.width = (int)(panelWidth * ChannelListActivity.scale);
        // The side panel starts below the header, its top margin equal to the scaled header
        // height.
        mainParams.setMargins(0, (int)(headerHeight * ChannelListActivity.scale), 0, 0);
        this.mainPanel.setLayoutParams(mainParams);
        final FrameLayout.LayoutParams gridParams = (FrameLayout.LayoutParams)ChannelListActivity.channelGrid.getLayoutParams();
        // The grid is narrowed by a scaled 20 units: gridWidth 1440 at scale 1.0 gives 1420.
        gridParams.width = (int)(gridWidth * ChannelListActivity.scale - 20.0f * ChannelListActivity.scale);
        // The 20-unit gap goes on the left in right-to-left layouts and on the right otherwise.
        // The top margin is the header plus 10, which is 145 in the example.
        if (this.rtlLayout) {
            gridParams.setMargins((int)(20.0f * ChannelListActivity.scale), (int)(headerHeight * ChannelListActivity.scale + 10.0f * ChannelListActivity.scale), 0, 0);
        }
        else {
            gridParams.setMargins(0, (int)(headerHeight * ChannelListActivity.scale + 10.0f * ChannelListActivity.scale), (int)(20.0f * ChannelListActivity.scale), 0);
        }
        ChannelListActivity.channelGrid.setLayoutParams(gridParams);
        // Dividing by 6.2 sizes columns so about six fit across the grid: 1440 / 6.2 is about
        // 232.26, stored as 232 at scale 1.0.
        ChannelListActivity.channelGrid.setColumnWidth((int)(gridWidth / 6.2 * ChannelListActivity.scale));
        final FrameLayout.LayoutParams changeChannelParams = (FrameLayout.LayoutParams)this.changeChannelPanel.getLayoutParams();
        // Places the change-channel panel's top edge at the scaled header height, below the
        // header.
        changeChannelParams.setMargins(0, (int)(headerHeight * ChannelListActivity.scale), 0, 0);
        if (Config.buildFlavor.equals(StringDecoder.decode("ScKit-7481e46188a5564416d7406ce9fd278e", "ScKit-6c6da3645a81db7f"))) {
            final String key = StringDecoder.decode("ScKit-b0c3cb1eddb1be988ef0ef223040eefa", "ScKit-5ce7dd597e67b352");
            if (!this.preferences.getString(key, (String)null).equals(StringDecoder.decode("ScKit-c437be4a481dc1dcbfa8451d8592830c", "ScKit-5ce7dd597e67b352")) && !this.preferences.getString(key, (String)null).equals("")) {
                this.preferences.getString(key, (String)null).equals(StringDecoder.decode("ScKit-24da3dd541f48d53977f6d8098ef9b52", "ScKit-5ce7dd597e67b352"));
            }
        }
        if (!getConfigValue().equals(this.activityContext.getApplicationContext().getPackageName())) {}
        // From API 33 loading starts without a permission check. On API 23 to 32 it waits for a
        // runtime grant, and below 23 it loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.loadData();
        }
        else {
            final String grantedMessage = StringDecoder.decode("ScKit-d3bfd6267a5726a37d63c11e4f8af77aa404889956d9679dc0ba8bf8ea31e7b8", "ScKit-5ce7dd597e67b352");
            final String tag = StringDecoder.decode("ScKit-532ed0dad6057f64e27b98175f8aa61e", "ScKit-758075f6ada6dd9e");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionChecker.check(this) == PackageManager.PERMISSION_GRANTED) {
                    Log.v(tag, grantedMessage);
                    this.loadData();
                }
                else {
                    Log.v(tag, StringDecoder.decode("ScKit-2a21db505991f416d66a58550f154452e558e190745f00da3babf3642117c7c9", "ScKit-758075f6ada6dd9e"));
                    this.progressBar.setVisibility(View.INVISIBLE);
                    // Request code 2 is handled in onRequestPermissionsResult, which calls
                    // loadData on a grant. The spinner is hidden while the dialog is up.
                    PermissionRequester.request(this, new String[] { StringDecoder.decode("ScKit-3105a8430ed5ecde7b3820c03dc1db4f79da37e47cf743d30539adda9a1401dfd5431e8781f8b68291d08d73adbe4bbd", "ScKit-758075f6ada6dd9e") }, 2);
                }
            }
            else {
                Log.v(tag, grantedMessage);
                this.loadData();
            }
        }
    }
    
    /**
     * Closes the four objects opened in onCreate, so nothing on this instance may use them
     * afterwards. Resetting the static adultMode here keeps the next instance from inheriting this
     * one's mode.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-e201594544db7f3dd4a209414d429a32c1c89f7cbb1cf041078168fbe990d3d78655fada8ce769645b579bad89f0294c", "ScKit-83771dffe7648eb6"), false);
        // The null check keeps a second stop, after onPause has already nulled the field, from
        // throwing.
        if (this.tickerThread != null) {
            this.tickerThread.interrupt();
            this.tickerThread = null;
        }
        Log.v(StringDecoder.decode("ScKit-b6dddb8a59a9b439df322096a4ba1d4c", "ScKit-83771dffe7648eb6"), StringDecoder.decode("ScKit-5f3b57bdca380dd65445fefa39de535dcaa2e73c784d6e3443d01d0feb1d64aa229bd64a1592061c4adcd21f8ed35651", "ScKit-83771dffe7648eb6"));
        ChannelListActivity.adultMode = StringDecoder.decode("ScKit-ddf196d7bf3d2d89505a90e2055aefaf", "ScKit-83771dffe7648eb6");
        this.dataLoader.close();
        this.profileDatabase.close();
        this.primaryStore.close();
        this.secondaryStore.close();
    }
    
    /**
     * Stops the ticker whenever the activity leaves the foreground; onResume starts a new one. It
     * clears the same flag that onDestroy clears.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-e201594544db7f3dd4a209414d429a32c1c89f7cbb1cf041078168fbe990d3d78655fada8ce769645b579bad89f0294c", "ScKit-83771dffe7648eb6"), false);
        if (this.tickerThread != null) {
            this.tickerThread.interrupt();
            this.tickerThread = null;
        }
    }
    
    /**
     * Codes 2 and 3 are handled the same way: a grant starts loadData, anything else hides the
     * spinner. Other codes are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final String tag = StringDecoder.decode("ScKit-b6dddb8a59a9b439df322096a4ba1d4c", "ScKit-83771dffe7648eb6");
        switch (requestCode) {
            default: {
                break;
            }
            case 2: {
                Log.d(tag, StringDecoder.decode("ScKit-cc1bb858e21bc9556673b746a0108a5e9066cef4e65f395264c06919b581ba7d", "ScKit-83771dffe7648eb6"));
                // An interrupted request delivers empty result arrays
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Logs the first requested permission's name and its result code before
                    // loading.
                    Log.v(tag, StringDecoder.decode("ScKit-caa64472726aba579c5013dfec91588b", "ScKit-83771dffe7648eb6") + permissions[0] + StringDecoder.decode("ScKit-3da1992391405bbc0c6b2d2f0f8e164d", "ScKit-83771dffe7648eb6") + grantResults[0]);
                    this.loadData();
                    return;
                }
                this.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                Log.d(tag, StringDecoder.decode("ScKit-cc1bb858e21bc9556673b746a0108a5e2dbb71806f7b3a78ecf5bc358ce641b8", "ScKit-83771dffe7648eb6"));
                // A denial only hides the spinner, so the list stays empty until the activity is
                // recreated.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(tag, StringDecoder.decode("ScKit-caa64472726aba579c5013dfec91588b", "ScKit-83771dffe7648eb6") + permissions[0] + StringDecoder.decode("ScKit-3da1992391405bbc0c6b2d2f0f8e164d", "ScKit-83771dffe7648eb6") + grantResults[0]);
                    this.loadData();
                    return;
                }
                this.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
    
    /**
     * Sets a settings flag that onStop clears. invalidateViews makes the grid rebind its visible
     * cells from the adapter, and the soft keyboard is re-shown if the search panel was open.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-e3687bfd1682abf23d3780ed5aeac99f7654cfb3c53e25bac546d461296c3caa9a33e4e0914d89d60de289c8fd3d27a6", "ScKit-353b0db6f5e203ad"), true);
        ChannelListActivity.channelGrid.invalidateViews();
        if (this.searchPanel.isShown()) {
            ((InputMethodManager)this.getSystemService(StringDecoder.decode("ScKit-b45fce4d14df195719cbe2519056d701", "ScKit-353b0db6f5e203ad"))).showSoftInput(this.searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
        (this.tickerThread = new TickerThread(this, 5)).start();
    }
    
    @Override
    public final void onStart() {
        super.onStart();
    }
    
    /**
     * Clears the flag that onResume set and hides the progress container, so it is not left
     * visible after the screen is stopped.
     */
    @Override
    public final void onStop() {
        super.onStop();
        AppSettings.store().putBoolean(StringDecoder.decode("ScKit-e3687bfd1682abf23d3780ed5aeac99f7654cfb3c53e25bac546d461296c3caa9a33e4e0914d89d60de289c8fd3d27a6", "ScKit-353b0db6f5e203ad"), false);
        this.progressContainer.setVisibility(View.GONE);
    }
    
    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bars are hidden on focus gain, except when the model check and the television check
        // both pass, as on the main screen.
        if (hasFocus && (!Methods.isModelMatch() || !Methods.isTelevision(this.activityContext))) {
            // On API 30 and above InsetsHelper.prepare runs first, and the controller is
            // null-checked before status and navigation bars are hidden. Older releases fall back
            // to system UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InsetsHelper.prepare(this.getWindow());
                if (this.getWindow().getInsetsController() != null) {
                    this.getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.applyBehavior(this.getWindow().getInsetsController());
                }
            }
            else {
                // The second call replaces the first set of flags rather than adding to them, as on
                // the main screen.
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }
    }
    
    static {
        // Static defaults set once per class load. adultMode may later change in onCreate and is
        // reset in onDestroy.
        ChannelListActivity.THEME = StringDecoder.decode("ScKit-335e3f2f089a61781c5046eec929c242", "ScKit-7e369f69a678cbd3");
        ChannelListActivity.adultMode = StringDecoder.decode("ScKit-e018455b065250017f63495814e437ac", "ScKit-7e369f69a678cbd3");
        ChannelListActivity.sharedItems = new ArrayList();
        // Final, so this is its only assignment.
        logoIcon = Methods.getLogoIcon();
    }
    
    /**
     * Wraps Config.bifj; onCreate compares its result with the application's package name.
     */
    private static String getConfigValue() {
        return Config.bifj();
    }
}
