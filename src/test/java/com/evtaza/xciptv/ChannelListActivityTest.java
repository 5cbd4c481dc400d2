/*
 * Drives ChannelListActivity and CategoriesActivity under Robolectric against a DataLoader
 * database seeded with three channels, two in News and one in Sport. Each test starts the screen
 * for a category through its intent extra and drains the main looper. It then checks the channel
 * grid, the item count text, the panels, the dialogs and the intents the screen starts. AsyncTasks
 * run inline on the calling thread, so a load finishes inside the call that starts it. Each
 * screen's ticker thread is interrupted and joined after every test.
 */
package com.evtaza.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import data.DataLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import text.kit.core.crypto.runtime.decoder.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ChannelListActivityTest {

    /**
     * The extra key that names the category. CategoriesActivity sets it when opening the channel
     * screen, as the first test checks.
     */
    static final String CATEGORY_EXTRA = StringDecoder.decode("ScKit-6d64255e048341a40bc27925dc818cc3", "ScKit-397b90d303cd37cc");

    /**
     * Rows added through this loader show in the screens after a load or reload, as several tests
     * prove by adding a row and counting again.
     */
    private DataLoader channels;

    /** The screens a test started: their clocks are stopped before the next test, so none posts into it. */
    private static final ArrayList<ChannelListActivity> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs each AsyncTask on the calling thread, so a load the screen starts is done before
        // the test goes on.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        channels = new DataLoader(RuntimeEnvironment.getApplication());
        // Insertion order matters. The grid lists News One before News Two, and the change-channel
        // panel lists all three in this order, so position 1 there is Sports.
        addChannel("News One", "http://news/1", "News");
        addChannel("Sports", "http://sports/1", "Sport");
        addChannel("News Two", "http://news/2", "News");
    }

    @After
    public void stopClocks() throws InterruptedException {
        // Uses the static screens list from the field above, so screens started by helper methods
        // are covered too.
        for (ChannelListActivity screen : screens) {
            Thread ticker = screen.tickerThread;
            if (ticker != null) {
                // interrupt ends the ticker's sleep or its loop check. join waits until run has
                // returned, so the thread is gone before the list is cleared.
                ticker.interrupt();
                ticker.join();
            }
        }
        // The list is static, so it is emptied here; otherwise the next test would join these
        // threads again.
        screens.clear();
    }

    private void addChannel(String title, String link, String category) {
        // A parameterised insert: the logo is left empty, and the category decides which screen
        // lists the row.
        channels.getWritableDatabase().execSQL("INSERT INTO channels (title, link, logo, category) VALUES (?, ?, '', ?)",
                new Object[]{title, link, category});
    }

    private static ActivityController<ChannelListActivity> started(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelListActivity.class).putExtra(CATEGORY_EXTRA, category);
        // setup takes the screen through create, start, post-create, resume and visible, so it is
        // fully running before the first check.
        ActivityController<ChannelListActivity> controller = Robolectric.buildActivity(ChannelListActivity.class, intent).setup();
        screens.add(controller.get());
        // Drains the main looper so posted work, such as a load's results, reaches the views
        // before the test reads them.
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String grid(int position) {
        // channelGrid is read as a static field of the class, not from a screen instance.
        return (String) ChannelListActivity.channelGrid.getAdapter().getItem(position);
    }

    @Test
    public void theCategoriesScreenListsTheCategoriesAndOpensTheChosenOne() {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // The categories list is the first child of the content view.
        ListView shown = (ListView) ((ViewGroup) categories.findViewById(android.R.id.content)).getChildAt(0);
        // Three seeded rows give two entries, News then Sport: a category shared by two rows
        // appears once.
        assertEquals(2, shown.getAdapter().getCount());
        assertEquals("News", shown.getAdapter().getItem(0));
        assertEquals("Sport", shown.getAdapter().getItem(1));
        // Clicking position 1, Sport, must start the channel screen with Sport under the category
        // extra.
        shown.performItemClick(null, 1, 1);
        Intent opened = shadowOf(categories).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Sport", opened.getStringExtra(CATEGORY_EXTRA));
    }

    @Test
    public void theListStartsWithTheCategorysChannels() {
        // Only the two News rows show, in insertion order. The count text is the row count as a
        // string, and both progress views end GONE after the load.
        ChannelListActivity activity = started("News").get();
        assertEquals(2, ChannelListActivity.channelGrid.getAdapter().getCount());
        assertEquals("News One", grid(0));
        assertEquals("News Two", grid(1));
        assertEquals("2", activity.itemCountText.getText().toString());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.progressContainer.getVisibility());
    }

    @Test
    public void aCategoryWithNoChannelsShowsAnEmptyGridAndAZeroCount() {
        // A category with no rows still completes its load: an empty grid and the text 0.
        ChannelListActivity activity = started("Films").get();
        assertEquals(0, ChannelListActivity.channelGrid.getAdapter().getCount());
        assertEquals("0", activity.itemCountText.getText().toString());
    }

    @Test
    public void favouritesShowOnlyFavouritesAndAllShowsEveryChannelAgain() {
        // Marked before the screen starts, in the same database the screen reads.
        channels.toggleFavourite("http://news/2");
        ChannelListActivity activity = started("News").get();
        activity.favoriteButton.performClick();
        assertEquals(1, ChannelListActivity.channelGrid.getAdapter().getCount());
        assertEquals("News Two", grid(0));
        assertEquals("1", activity.itemCountText.getText().toString());
        // Position 0 of the filtered grid is News Two, so the click must open its link. This shows
        // the grid's click uses the filtered list.
        ChannelListActivity.channelGrid.performItemClick(null, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://news/2", play.getDataString());
        // All restores the whole category: two rows again.
        activity.allButton.performClick();
        assertEquals(2, ChannelListActivity.channelGrid.getAdapter().getCount());
    }

    @Test
    public void theAdultButtonSwitchesTheModeAndItsLook() {
        ChannelListActivity activity = started("News").get();
        // adultMode is a static field that can carry over between tests. The test records the
        // starting state and expects each click to flip it and the button's drawable.
        String on = StringDecoder.decode("ScKit-ddd5a4bf67d040bc80b71b5c2a136df8", "ScKit-bd272b8dcb2f7cf7");
        boolean wasOn = on.equals(ChannelListActivity.adultMode);
        activity.adultButton.performClick();
        assertEquals(!wasOn, on.equals(ChannelListActivity.adultMode));
        // getCreatedFromResId gives the drawable resource the background was loaded from, so the
        // look is checked by resource id.
        int look = shadowOf(activity.adultButton.getBackground()).getCreatedFromResId();
        assertEquals(wasOn ? R.drawable.button_adult_off : R.drawable.button_adult_on, look);
        activity.adultButton.performClick();
        assertEquals(wasOn, on.equals(ChannelListActivity.adultMode));
        assertEquals(wasOn ? R.drawable.button_adult_on : R.drawable.button_adult_off,
                shadowOf(activity.adultButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void searchOpensItsPanelAndItsActionFiltersTheGridByTitle() {
        ChannelListActivity activity = started("News").get();
        // The search button shows its panel and moves focus into the input.
        activity.searchButton.performClick();
        assertEquals(View.VISIBLE, activity.searchPanel.getVisibility());
        assertTrue(activity.searchInput.hasFocus());
        activity.searchInput.setText("two");
        // The search action matches titles without regard to case: "two" finds "News Two". It
        // updates the count and hides the panel.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, ChannelListActivity.channelGrid.getAdapter().getCount());
        assertEquals("News Two", grid(0));
        assertEquals("1", activity.itemCountText.getText().toString());
        assertEquals(View.GONE, activity.searchPanel.getVisibility());
        // A term that matches no title leaves the grid empty.
        activity.searchInput.setText("weather");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, ChannelListActivity.channelGrid.getAdapter().getCount());
    }

    @Test
    public void theHintButtonShowsItsMessageAndOkDismissesIt() {
        ChannelListActivity activity = started("News").get();
        activity.hintButton.performClick();
        // getLatestAlertDialog returns the last dialog built during this test.
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(hint.isShowing());
        View view = shadowOf(hint).getView();
        assertEquals(activity.getString(R.string.favourites_hint),
                ((TextView) view.findViewById(R.id.tv_message_v_b_dialog)).getText().toString());
        // the text stays readable whatever the window's colour: the layout draws its own opaque background
        assertEquals(255, ((ColorDrawable) view.getBackground()).getAlpha());
        // The OK button is found by its id in the dialog's own layout; a click closes the dialog.
        view.findViewById(R.id.btn_ok_msg_v_b_dia).performClick();
        assertFalse(hint.isShowing());
    }

    @Test
    public void theChangeChannelPanelListsEveryChannelAndAClickPlaysIt() {
        ChannelListActivity activity = started("News").get();
        // populateChannels shows the panel with every channel from all categories, not only News:
        // three rows.
        ChannelListActivity.populateChannels(activity);
        assertEquals(View.VISIBLE, activity.changeChannelPanel.getVisibility());
        assertEquals(3, activity.changeChannelList.getAdapter().getCount());
        // Position 1 is Sports by insertion order. Playing it opens its link and hides the panel.
        activity.changeChannelList.performItemClick(null, 1, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://sports/1", play.getDataString());
        assertEquals(View.GONE, activity.changeChannelPanel.getVisibility());

        // The panel is reopened before each player button, so each button is shown to hide it on
        // its own.
        ChannelListActivity.populateChannels(activity);
        activity.playerOneButton.performClick();
        assertEquals(View.GONE, activity.changeChannelPanel.getVisibility());
        ChannelListActivity.populateChannels(activity);
        activity.playerTwoButton.performClick();
        assertEquals(View.GONE, activity.changeChannelPanel.getVisibility());
    }

    @Test
    public void aLongClickAsksToConfirmYesTogglesTheFavouriteCancelOnlyCloses() {
        ChannelListActivity activity = started("News").get();
        ChannelListActivity.populateChannels(activity);
        ListView list = activity.changeChannelList;
        // Calls the long-click listener directly for position 0, News One, with a null view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        View view = shadowOf(confirm).getView();
        assertEquals(activity.getString(R.string.text_14), ((TextView) view.findViewById(R.id.title)).getText().toString());
        // btn2 closes the dialog without changing any favourite.
        view.findViewById(R.id.btn2).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(channels.getFavourites("News").isEmpty());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Added while the dialog is open. The count of four after Yes shows that the refresh
        // reloads from the database rather than reusing the old list.
        addChannel("News Three", "http://news/3", "News");
        shadowOf(confirm).getView().findViewById(R.id.btn1).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("News One", channels.getFavourites("News").get(0).title);
        assertEquals(4, activity.changeChannelList.getAdapter().getCount());
    }

    @Test
    public void checkForUpdateReloadsTheChannels() {
        ChannelListActivity activity = started("News").get();
        addChannel("News Three", "http://news/3", "News");
        // checkForUpdate starts a reload. Idling lets its results reach the grid and the count
        // text.
        ChannelListActivity.checkForUpdate(activity);
        idle();
        assertEquals(3, ChannelListActivity.channelGrid.getAdapter().getCount());
        assertEquals("3", activity.itemCountText.getText().toString());
    }

    @Test
    public void theClockShowsTheTimeWhileResumedAndStopsOnPause() throws InterruptedException {
        ActivityController<ChannelListActivity> controller = started("News");
        ChannelListActivity activity = controller.get();
        Thread ticker = activity.tickerThread;
        // Polls for up to two seconds (40 × 50 ms), idling each time so text posted by the ticker
        // is applied.
        for (int i = 0; i < 40 && activity.timeText.getText().length() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        // Two digits, a colon, two digits, for example 09:05.
        assertTrue(activity.timeText.getText().toString().matches("\\d\\d:\\d\\d"));
        controller.pause();
        // Pausing clears the field. The local copy taken earlier lets the test still join the old
        // thread.
        assertNull(activity.tickerThread);
        // Waits at most three seconds, longer than one tick, so an interrupted ticker has surely
        // ended.
        ticker.join(3000);
        assertFalse(ticker.isAlive());
    }

    @Test
    public void thePermissionAnswerLoadsWhenGrantedAndOnlyHidesTheSpinnerOtherwise() {
        ChannelListActivity activity = started("News").get();
        String[] asked = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Request code 2 with a denied result (-1, PERMISSION_DENIED) only hides the spinner, as
        // INVISIBLE rather than GONE.
        activity.onRequestPermissionsResult(2, asked, new int[]{-1});
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        activity.progressBar.setVisibility(View.VISIBLE);
        // Empty arrays, as Android sends when the request is interrupted, are handled the same as
        // a denial.
        activity.onRequestPermissionsResult(2, new String[0], new int[0]);
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());

        addChannel("News Three", "http://news/3", "News");
        // A granted result (0) reloads: the row added just before shows as a third News channel,
        // and the spinner ends GONE.
        activity.onRequestPermissionsResult(2, asked, new int[]{0});
        idle();
        assertEquals(3, ChannelListActivity.channelGrid.getAdapter().getCount());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }
}
