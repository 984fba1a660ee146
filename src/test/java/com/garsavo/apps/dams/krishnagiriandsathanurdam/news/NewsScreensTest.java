/*
 * Robolectric tests that drive the news and agri list screens and their detail screens, checking
 * what each one shows and starts. Each test starts from the feeds served in the @Before step. A
 * test may first put a JSON copy into shared preferences with store, or replace a feed with
 * TestFeeds.write. It then builds an activity and reads its list back through cards as
 * "description | date" strings. Fetched items appear only after setup returns, so tests wait on
 * the card count before they compare. The news list keeps its copy in the "offline_data"
 * preferences and the agri list in "agri", both under the key "jsonList".
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavo.apps.dams.krishnagiriandsathanurdam.MainActivity;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.R;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.TestFeeds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {
    /**
     * One stored item whose "2026-10-01 08:00:00" is expected on screen as "01-10-2026 8:00 AM":
     * day first, a 12-hour clock and no leading zero on the hour. The date key ends in a space, as
     * it does in the date-sorting test's items.
     */
    private static final String STORED = "[{\"news_description\":\"Stored news\",\"date_to_show \":\"2026-10-01 08:00:00\"}]";

    @Before
    public void serveSampleFeeds() {
        TestFeeds.serve();
    }

    private static void store(String preferences, String json) {
        // commit writes synchronously, so the copy is in place before the next activity built
        // reads it, and it overwrites any earlier "jsonList" value.
        RuntimeEnvironment.getApplication().getSharedPreferences(preferences, Context.MODE_PRIVATE).edit()
                .putString("jsonList", json).commit();
    }

    /** Each card of the list as "description | date". */
    private static List<String> cards(Activity activity) {
        // The recycler view's first child is expected to hold one view per card, in list order,
        // and the casts fail with any other layout. With no cards the loop never runs and the
        // result is empty.
        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.my_recycler_view)).getChildAt(0);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            View card = items.getChildAt(i);
            // Every card needs both a long_text and a card_date_updated view, or findViewById
            // gives null and this line throws. An item without a date yields "Undated | ".
            cards.add(((TextView) card.findViewById(R.id.long_text)).getText() + " | "
                    + ((TextView) card.findViewById(R.id.card_date_updated)).getText());
        }
        return cards;
    }

    private static boolean shows(View view, String text) {
        // Searches the view tree depth first and returns true at the first TextView whose whole
        // text equals text. A partial match does not count, and neither does a leaf that is not a
        // TextView.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void newsListShowsTheStoredCopyThenTheFetchedNewsNewestFirst() throws Exception {
        store("offline_data", STORED);
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        // Right after setup only the stored copy is shown, before any fetched item.
        assertEquals(List.of("Stored news | 01-10-2026 8:00 AM"), cards(activity));

        // The fetched feed replaces the stored item rather than joining it, giving three cards,
        // not four.
        TestFeeds.waitUntil(() -> cards(activity).size() == 3);
        // Newest first: 09-11 at 7:30 AM, then 08-11 at 10:15 AM, then 07-11 at 4:45 PM.
        assertEquals(List.of("Krishnagiri dam releases water for irrigation | 09-11-2026 7:30 AM",
                "Sathanur dam level rises after rain in the catchment | 08-11-2026 10:15 AM",
                "Farmers asked to store water as inflow falls | 07-11-2026 4:45 PM"), cards(activity));
        // The fetched feed is written back as the new stored copy.
        assertTrue(activity.getSharedPreferences("offline_data", Context.MODE_PRIVATE).getString("jsonList", "")
                .contains("Farmers asked to store water"));

        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.my_recycler_view)).getChildAt(0);
        // Clicking index 1, the second card, should open NewsDesActivity with that card's text and
        // its date already formatted for display.
        items.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Sathanur dam level rises after rain in the catchment", opened.getStringExtra("description"));
        assertEquals("08-11-2026 10:15 AM", opened.getStringExtra("date"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheListsShowTheSnackbarAndTheirStoredItems() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, so both lists are expected to show their stored
        // copies and the connect message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        store("offline_data", STORED);
        // A different text in the "agri" file shows that each screen reads its own copy.
        store("agri", STORED.replace("Stored news", "Stored agri news"));

        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        assertTrue(shows(news.getWindow().getDecorView(), "Please Connect to the Internet"));
        assertEquals(List.of("Stored news | 01-10-2026 8:00 AM"), cards(news));

        AgriListActivity agri = Robolectric.buildActivity(AgriListActivity.class).setup().get();
        assertTrue(shows(agri.getWindow().getDecorView(), "Please Connect to the Internet"));
        assertEquals(List.of("Stored agri news | 01-10-2026 8:00 AM"), cards(agri));
    }

    @Test
    public void agriListFetchesAndStoresTheAgriFeed() throws Exception {
        AgriListActivity activity = Robolectric.buildActivity(AgriListActivity.class).setup().get();
        // Nothing is stored here, so both cards come from the served agri feed.
        TestFeeds.waitUntil(() -> cards(activity).size() == 2);

        assertEquals(List.of("Advice on drip irrigation for sugarcane | 09-11-2026 12:00 PM",
                "Paddy sowing begins in the Sathanur command area | 06-11-2026 9:00 AM"), cards(activity));
        assertTrue(activity.getSharedPreferences("agri", Context.MODE_PRIVATE).getString("jsonList", "")
                .contains("Advice on drip irrigation"));
    }

    @Test
    public void itemsWithAMissingOrMalformedDateAreListedLastWithNoDate() throws Exception {
        // Four items: one with no date, one whose date has another format, and two valid dates
        // given oldest first.
        String items = "[{\"news_description\":\"Undated\"},"
                + "{\"news_description\":\"Older\",\"date_to_show \":\"2026-11-01 08:00:00\"},"
                + "{\"news_description\":\"Misdated\",\"date_to_show \":\"01/11/2026\"},"
                + "{\"news_description\":\"Newer\",\"date_to_show \":\"2026-11-02 08:00:00\"}]";
        // Valid dates sort newest first. The two items without a usable date follow with an empty
        // date part, in input order: Undated, then Misdated.
        List<String> expected = List.of("Newer | 02-11-2026 8:00 AM", "Older | 01-11-2026 8:00 AM",
                "Undated | ", "Misdated | ");
        // The news feed wraps the array under "jsonList" and the agri feed under "agri", and both
        // screens are expected to sort it the same way.
        TestFeeds.write("news/krishnagirinews.json", "{\"jsonList\": " + items + "}");
        TestFeeds.write("agri_news/krishnagirinews.json", "{\"agri\": " + items + "}");

        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        TestFeeds.waitUntil(() -> cards(news).size() == 4);
        assertEquals(expected, cards(news));
        AgriListActivity agri = Robolectric.buildActivity(AgriListActivity.class).setup().get();
        TestFeeds.waitUntil(() -> cards(agri).size() == 4);
        assertEquals(expected, cards(agri));
    }

    @Test
    public void detailScreensShowTheirExtrasAndTheirButtonsGoHomeOrShare() {
        // The extras carry a date that is already formatted, which is expected on screen
        // unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDesActivity.class)
                .putExtra("description", "Dam opened").putExtra("date", "09-11-2026 7:30 AM");
        NewsDesActivity news = Robolectric.buildActivity(NewsDesActivity.class, intent).setup().get();
        assertEquals("Dam opened", ((TextView) news.findViewById(R.id.description)).getText().toString());
        assertEquals("09-11-2026 7:30 AM", ((TextView) news.findViewById(R.id.date_to_time)).getText().toString());

        news.findViewById(R.id.home).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        news.findViewById(R.id.share).performClick();
        // The share button should start a chooser whose wrapped intent's text begins with the
        // description and the date, each followed by a newline. Whatever comes after is not
        // checked.
        Intent chooser = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Dam opened\n09-11-2026 7:30 AM\n"));

        intent.setClass(RuntimeEnvironment.getApplication(), AgriDesActivity.class);
        AgriDesActivity agri = Robolectric.buildActivity(AgriDesActivity.class, intent).setup().get();
        assertEquals("Dam opened", ((TextView) agri.findViewById(R.id.description)).getText().toString());
        // Without extras, the agri detail screen is expected to show "No news chosen" and "Date".
        AgriDesActivity empty = Robolectric.buildActivity(AgriDesActivity.class).setup().get();
        assertEquals("No news chosen", ((TextView) empty.findViewById(R.id.description)).getText().toString());
        assertEquals("Date", ((TextView) empty.findViewById(R.id.date_to_time)).getText().toString());
    }
}
