/*
 * Robolectric tests of MainActivity's home screen, its menu, its back handling and its navigation
 * drawer, run against the feeds that TestFeeds serves. A test that needs other data rewrites
 * krishnagiridams.json with TestFeeds.write before the activity fetches it. The fetch runs as a
 * background task that only TestFeeds.waitUntil moves forward, so each test waits on a visible
 * result, such as the Sathanur level filling in or the loading dialog closing. startLoaded is also
 * used by DamsTabViewTest to reach the details screens.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.garsavo.apps.dams.krishnagiriandsathanurdam.news.AgriListActivity;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.news.NewsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void serveSampleFeeds() {
        TestFeeds.serve();
    }

    /**
     * Package-private so that DamsTabViewTest can share it; it returns only once the Sathanur
     * level text is no longer empty, and fails after 10 s.
     */
    static MainActivity startLoaded() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView level = activity.findViewById(R.id.current_feet_main_sathanur);
        TestFeeds.waitUntil(() -> level.length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks up the item in the toolbar's menu, so onOptionsItemSelected gets the same item that a
     * tap would give it.
     */
    private static MenuItem menuItem(MainActivity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private static int arrow(MainActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds one JSON dam entry with fixed flows of 100 and 50 and a holding of 10; the feet value
     * is joined in as Java prints the double, for example 40.5.
     */
    private static String reading(String dam, double feet, String date) {
        return "{\"dam_name\": \"" + dam + "\", \"in_flow\": 100, \"out_flow\": 50, \"current_feet\": " + feet
                + ", \"current_holding\": 10, \"updated_date\": \"" + date + "\"}";
    }

    @Test
    public void homeShowsEachDamsLatestLevelArrowAndUpdateTime() throws Exception {
        MainActivity activity = startLoaded();

        // Sathanur's newest level is above its previous one, so its arrow is green and up;
        // Krishnagiri's has fallen, so its arrow is red and down.
        assertEquals("81.80", text(activity, R.id.current_feet_main_sathanur));
        assertEquals(R.drawable.arrow_up_green, arrow(activity, R.id.arrow_sathanur));
        // The update time is shown as day-month-year with a 12-hour clock, after "Last updated :
        // ".
        assertEquals("Last updated : 09-11-2026 6:00 PM", text(activity, R.id.date_updated_sathanur));
        assertEquals("42.45", text(activity, R.id.current_feet_main_krishnagiri));
        assertEquals(R.drawable.arrow_down_red, arrow(activity, R.id.arrow_krishnagiri));
        assertEquals("Last updated : 08-11-2026 9:00 AM", text(activity, R.id.date_updated_krishnagiri));
    }

    @Test
    public void aDamWithOneReadingAsksToWaitEqualLevelsShowNoChangeAndAnUndatedReadingIsTheOldest()
            throws Exception {
        // The first Sathanur entry has no date and a level of 99, Krishnagiri has a single
        // reading, and the two dated Sathanur readings are equal.
        TestFeeds.write("krishnagiridams.json", "{\"dams\": [{\"dam_name\": \"sathanur\", \"current_feet\": 99},"
                + reading("krishnagiri", 40.5, "2026-11-02 09:00:00") + ","
                + reading("sathanur", 70.25, "2026-11-02 08:00:00") + ","
                + reading("sathanur", 70.25, "2026-11-01 08:00:00") + "]}");
        MainActivity activity = startLoaded();

        // 70.25 wins over the undated 99, so the undated entry is treated as the oldest reading.
        assertEquals("70.25", text(activity, R.id.current_feet_main_sathanur));
        assertEquals(R.drawable.no_change, arrow(activity, R.id.arrow_sathanur));
        // The toast is for Krishnagiri, which has only one reading and so nothing to compare with;
        // its level still shows, padded to 40.50.
        assertEquals("Wait for few minutes", ShadowToast.getTextOfLatestToast());
        assertEquals("40.50", text(activity, R.id.current_feet_main_krishnagiri));
    }

    @Test
    public void withoutANetworkItAsksForOneAndATappedDamOpensNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity act as if it were offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Please Connect to the Internet", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_sathanur).performClick();
        // With no data loaded, tapping a dam starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedFetchLeavesTheScreenAsItWasAndClosesTheLoadingDialog() throws Exception {
        // Cutting the JSON short makes the fetch fail while parsing.
        TestFeeds.write("krishnagiridams.json", "{\"dams\": ");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loading dialog is up as soon as setup ends, and the test waits for it to close.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        TestFeeds.waitUntil(() -> !loading.isShowing());
        // After the failure the level stays empty.
        assertEquals("", text(activity, R.id.current_feet_main_sathanur));
    }

    @Test
    public void refreshFetchesAgainAndTheNewsItemOpensTheNewsList() throws Exception {
        MainActivity activity = startLoaded();
        // The feed is changed after the first load, so only the refresh can bring in these values:
        // Sathanur's newest is 79.0 against 80.0 before it.
        TestFeeds.write("krishnagiridams.json", "{\"dams\": ["
                + reading("sathanur", 79.0, "2026-11-10 08:00:00") + ","
                + reading("sathanur", 80.0, "2026-11-09 08:00:00") + ","
                + reading("krishnagiri", 41.0, "2026-11-10 09:00:00") + ","
                + reading("krishnagiri", 41.0, "2026-11-09 09:00:00") + "]}");

        activity.onOptionsItemSelected(menuItem(activity, R.id.refresh_action));
        TestFeeds.waitUntil(() -> text(activity, R.id.current_feet_main_sathanur).equals("79.00"));
        // 79.00 below 80.00 gives the red down arrow.
        assertEquals(R.drawable.arrow_down_red, arrow(activity, R.id.arrow_sathanur));
        assertEquals("41.00", text(activity, R.id.current_feet_main_krishnagiri));

        // The news menu item starts NewsListActivity.
        activity.onOptionsItemSelected(menuItem(activity, R.id.action_damsnews));
        assertEquals(NewsListActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void backAsksBeforeClosingAndYesFinishes() throws Exception {
        MainActivity activity = startLoaded();
        // Back does not close the activity straight away; it opens a confirmation dialog.
        activity.onBackPressed();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Closing Application", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the positive button's handler runs before finishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAlertExtraOpensTheNewsOrTheAgriList() {
        // Each pair is an "alert" extra value and the list activity that it should start as soon
        // as the home screen opens.
        for (String[] launch : new String[][]{{"news", NewsListActivity.class.getName()},
                {"agri", AgriListActivity.class.getName()}}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra("alert", launch[0]);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            assertEquals(launch[1], startedClass(activity));
        }
    }

    /**
     * Clicks every drawer child whose text equals the title, and does nothing when none matches;
     * each child has to be a TextView or the cast throws.
     */
    private static void tapDrawerItem(MainActivity activity, String title) {
        ViewGroup navigation = activity.findViewById(R.id.navigation_view);
        for (int i = 0; i < navigation.getChildCount(); i++) {
            if (((TextView) navigation.getChildAt(i)).getText().toString().equals(title)) {
                navigation.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Removes and returns the class of the next started activity; it throws a NullPointerException
     * when nothing was started.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerOpensFromTheToolbarAndEachItemDoesItsJob() throws Exception {
        MainActivity activity = startLoaded();
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        View navigation = activity.findViewById(R.id.navigation_view);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation view stays gone until the drawer is opened.
        assertEquals(View.GONE, navigation.getVisibility());
        // The toolbar's ImageButton is the navigation button, and clicking it opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals(View.VISIBLE, navigation.getVisibility());

        tapDrawerItem(activity, "About us");
        assertEquals(AboutGarsavoScrolling.class.getName(), startedClass(activity));
        tapDrawerItem(activity, "Disclaimer");
        assertEquals(DisclaimerScrolling.class.getName(), startedClass(activity));
        // Both screens are built directly to check their text; DisclaimerScrolling sets its text
        // id in its constructor, before onCreate uses it.
        AboutGarsavoScrolling about = Robolectric.buildActivity(AboutGarsavoScrolling.class).setup().get();
        assertEquals(about.getString(R.string.about_garsavo_text), text(about, R.id.scrolling_text));
        DisclaimerScrolling disclaimer = Robolectric.buildActivity(DisclaimerScrolling.class).setup().get();
        assertEquals(disclaimer.getString(R.string.disclaimer_text), text(disclaimer, R.id.scrolling_text));

        tapDrawerItem(activity, "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser around an intent whose text ends with the app's store id.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=com.garsavo.apps.dams.krishnagiriandsathanurdam"));

        // Making startActivity throw when no activity can handle the intent sends Rate us into its
        // failure toast; the check is turned off again so later starts are recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapDrawerItem(activity, "Rate us");
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Home starts MainActivity again, finishes the current one and closes the drawer.
        tapDrawerItem(activity, "Home");
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }
}
