/*
 * Robolectric tests of DamsTabView and WebviewBrowser against the sample feeds that TestFeeds
 * serves. Each details screen is reached the way a user reaches it: open loads the home screen,
 * taps a dam, checks the started intent and builds DamsTabView from that intent. The pager's pages
 * are laid out only after showPage moves to them and the main looper idles. The expected numbers
 * are the sample Sathanur and Krishnagiri readings, so any change to the sample feed files means
 * changing these expectations too.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DamsTabViewTest {

    /**
     * Runs before every test, so each one starts from fresh copies of the samples and a new paused
     * executor. A feed that one test changes therefore never carries over into the next.
     */
    @Before
    public void serveSampleFeeds() {
        TestFeeds.serve();
    }

    /** Taps the view on the loaded home screen and opens the details screen that it starts. */
    private static DamsTabView open(int tappedId) throws Exception {
        // Waits until the Sathanur level is shown, so the tapped row or button has fetched data
        // behind it.
        MainActivity home = MainActivityTest.startLoaded();
        home.findViewById(tappedId).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DamsTabView.class.getName(), started.getComponent().getClassName());
        // Uses the intent that the home screen actually started, so the details screen gets the
        // same extras; setup takes the activity through create, start and resume.
        DamsTabView details = Robolectric.buildActivity(DamsTabView.class, started).setup().get();
        // Runs the work that was posted during setup, so the first page's views are filled before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    /**
     * Returns the pager after selecting the page and idling, because a page's views exist only
     * once the pager has built it.
     */
    private static ViewPager showPage(Activity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    /**
     * Searches an Activity from its decor view, so views inside pager pages are found too; any
     * other argument has to be a View or the cast throws.
     */
    private static String text(Object view, int id) {
        View root = view instanceof Activity ? ((Activity) view).getWindow().getDecorView() : (View) view;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Compares drawables by the resource id they were created from, which Robolectric's shadow
     * records.
     */
    private static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachDamsRowAndButtonOpenItsDetails() throws Exception {
        // Each pair is the tapped view and 0 for Sathanur or 1 for Krishnagiri, so both the row
        // and the button of each dam are checked.
        int[][] taps = {{R.id.main_sathanur_click, 0}, {R.id.btn_sathanur, 0},
                {R.id.main_krishnagiri_click, 1}, {R.id.btn_krishnagiri, 1}};
        for (int[] tap : taps) {
            DamsTabView details = open(tap[0]);
            assertEquals(tap[1] == 0 ? "Sathanur Dam" : "Krishnagiri Dam", details.getTitle().toString());
            // The values are each dam's latest level with two decimals: 81.80 for Sathanur and
            // 42.45 for Krishnagiri.
            assertEquals(tap[1] == 0 ? "81.80" : "42.45", text(details, R.id.feet));
        }
    }

    @Test
    public void detailsPageShowsTheFiguresArrowsAndTheSpinnersTrend() throws Exception {
        DamsTabView details = open(R.id.btn_sathanur);
        View root = details.getWindow().getDecorView();

        assertEquals("81.80", text(root, R.id.feet));
        // The percentage is worked out by the app from the level; here 81.80 feet gives 90.89 %.
        assertEquals("( 90.89 % )", text(root, R.id.percentageinfeet));
        assertEquals("2000", text(root, R.id.inflow));
        assertEquals("620", text(root, R.id.outflow));
        assertEquals("[ 09-11-2026 6:00 PM ] \u0ba8\u0bbf\u0bb2\u0bb5\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bbf",
                text(root, R.id.date_updated));
        // All four arrows point up, because the newest Sathanur reading is above the one before it
        // in feet, inflow, outflow and storage.
        for (int arrow : new int[]{R.id.arrow_details_feet, R.id.arrow_details_inflow, R.id.arrow_details_outflow,
                R.id.arrow_details_storage}) {
            assertEquals(R.drawable.arrow_up_green, image(root, arrow));
        }

        // 5 entries back: 81.80 against 81.20; 10 back: against 80.60; 15 is more than the 12 readings.
        assertEquals(String.valueOf(81.80 - 81.20), text(root, R.id.lastdata));
        // The expected strings come from subtracting doubles in the same way, so the
        // floating-point digits that the app shows match exactly.
        assertEquals(R.drawable.arrow_up_green, image(root, R.id.arrow_details));
        Spinner spinner = root.findViewById(R.id.spinner);
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(81.80 - 80.60), text(root, R.id.lastdata));
        // With the third choice the text still shows the 10-back difference, as the assertion that
        // follows expects.
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(81.80 - 80.60), text(root, R.id.lastdata));
    }

    @Test
    public void historyListsReadingsNewestFirstAndARowOpensItsDialog() throws Exception {
        DamsTabView details = open(R.id.main_sathanur_click);
        ListView list = details.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        // The sample holds twelve Sathanur readings and every one of them is listed.
        assertEquals(12, adapter.getCount());

        View newest = adapter.getView(0, null, list);
        assertEquals("09-11-2026 6:00 PM : 81.80 feet", text(newest, R.id.listviewtext));
        // Each row shows the difference from the reading below it: the newest row is 0.25 feet
        // above the next one.
        assertEquals("[ +0.25 ]", text(newest, R.id.difference));
        assertEquals(R.drawable.arrow_upward_green_less, image(newest, R.id.arrow));
        View fallen = adapter.getView(2, null, list);
        assertEquals("08-11-2026 8:00 AM : 81.30 feet", text(fallen, R.id.listviewtext));
        // A difference of -0.15 means the reading below it was 81.45, so this row has the red down
        // arrow.
        assertEquals("[ -0.15 ]", text(fallen, R.id.difference));
        assertEquals(R.drawable.arrow_downward_red_less, image(fallen, R.id.arrow));

        // Clicking position 2 opens a dialog with that reading's flows: inflow 1700 went down and
        // outflow 600 went up compared with the older reading.
        list.performItemClick(null, 2, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.findViewById(R.id.dialoginflow).getRootView();
        assertEquals("1700", text(content, R.id.dialoginflow));
        assertEquals("600", text(content, R.id.dialogoutflow));
        assertEquals(R.drawable.arrow_downward_red_less, image(content, R.id.dialoginflowarrow));
        assertEquals(R.drawable.arrow_upward_green_less, image(content, R.id.dialogoutflowarrow));
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        // OK closes the dialog.
        assertFalse(dialog.isShowing());

        // The oldest reading has none before it: no difference and no-change arrows.
        View oldest = adapter.getView(11, null, list);
        // Position 11 is the last of the twelve rows, so there is nothing to compare it with.
        assertEquals("", text(oldest, R.id.difference));
        assertEquals(R.drawable.no_change, image(oldest, R.id.arrow));
        list.performItemClick(null, 11, 11);
        content = ShadowDialog.getLatestDialog().findViewById(R.id.dialoginflow).getRootView();
        assertEquals(R.drawable.no_change, image(content, R.id.dialoginflowarrow));
        assertEquals(R.drawable.no_change, image(content, R.id.dialogoutflowarrow));
    }

    @Test
    public void withoutAStoredHistoryThePagesOpenWithTheLatestReading() throws Exception {
        // Opening a screen once stores the chosen dam in "btn_click_pref"; only the stored history
        // is then removed.
        DamsTabView stored = open(R.id.btn_sathanur);
        stored.getSharedPreferences("btn_click_pref", 0).edit().remove("sathanur_array").commit();
        // Built with no intent, so the screen depends only on the stored preferences.
        DamsTabView details = Robolectric.buildActivity(DamsTabView.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("81.80", text(details, R.id.feet));
        assertEquals(0, ((ListView) details.findViewById(R.id.list)).getAdapter().getCount());
        showPage(details, 2);
        // With no history the chart gets data that has no x labels.
        assertEquals(0, ((LineChart) details.findViewById(R.id.chart)).getData().getXVals().size());
    }

    /**
     * Collects the y values of the chart's first data set, in plotted order.
     */
    private static List<Float> values(LineChart chart) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : chart.getData().getDataSetByIndex(0).getYVals()) {
            values.add(entry.getVal());
        }
        return values;
    }

    @Test
    public void chartsPlotEachDaysLastReadingOfTheLastDays() throws Exception {
        DamsTabView details = open(R.id.btn_sathanur);
        showPage(details, 2);
        LineChart feet = details.findViewById(R.id.chart);

        // One label for each of the seven days, numbered from 1.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7"), feet.getData().getXVals());
        // Values run from oldest to newest and end with the latest level, 81.8.
        assertEquals(Arrays.asList(80.75f, 80.75f, 80.5f, 81.2f, 81.45f, 81.3f, 81.8f), values(feet));
        assertEquals(Arrays.asList(1500f, 1500f, 1100f, 1800f, 1900f, 1700f, 2000f),
                values((LineChart) details.findViewById(R.id.chart_inflow)));
        assertEquals(Arrays.asList(540f, 540f, 600f, 560f, 580f, 600f, 620f),
                values((LineChart) details.findViewById(R.id.chart_outflow)));
    }

    @Test
    public void aboutSectionsOpenAndCloseAndButtonsOpenTheirPages() throws Exception {
        DamsTabView details = open(R.id.btn_sathanur);
        // Page 3 is the about page.
        showPage(details, 3);
        View aboutText = details.findViewById(R.id.content_about_dam);
        // The about text starts collapsed, and each tap on its title switches it between shown and
        // hidden.
        assertEquals(View.GONE, aboutText.getVisibility());
        details.findViewById(R.id.title_about_dam).performClick();
        assertEquals(View.VISIBLE, aboutText.getVisibility());
        details.findViewById(R.id.title_about_dam).performClick();
        assertEquals(View.GONE, aboutText.getVisibility());

        details.findViewById(R.id.btn_wiki).performClick();
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(WebviewBrowser.class.getName(), web.getComponent().getClassName());
        // The wiki button passes its page address to WebviewBrowser in the "website_address"
        // extra.
        assertEquals("https://en.wikipedia.org/wiki/Sathanur_Dam", web.getStringExtra("website_address"));

        // Krishnagiri's about page hides the history and primary inflow/outflow sections but shows
        // the location.
        DamsTabView krishnagiri = open(R.id.btn_krishnagiri);
        showPage(krishnagiri, 3);
        assertEquals(View.GONE, krishnagiri.findViewById(R.id.history).getVisibility());
        assertEquals(View.GONE, krishnagiri.findViewById(R.id.primary_inflow_and_outflow).getVisibility());
        assertEquals(View.VISIBLE, krishnagiri.findViewById(R.id.title_location).getVisibility());
    }

    @Test
    public void webPageLoadsItsAddressAndClosesWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewBrowser.class)
                .putExtra("website_address", "https://example.org/dam");
        // Robolectric's WebView shadow records the last URL that was loaded, which the next
        // assertion reads.
        WebviewBrowser browser = Robolectric.buildActivity(WebviewBrowser.class, intent).setup().get();
        assertEquals("https://example.org/dam",
                shadowOf((android.webkit.WebView) browser.findViewById(R.id.nyc_poi_webview)).getLastLoadedUrl());

        // Built without the extra, the browser finishes during setup.
        assertTrue(Robolectric.buildActivity(WebviewBrowser.class).setup().get().isFinishing());
    }
}
