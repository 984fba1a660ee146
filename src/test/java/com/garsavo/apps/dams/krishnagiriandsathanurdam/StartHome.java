package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import damsfeed.FeedServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the feed server's stand-in on the feeds of -Dfeeds (default the samples), the app's
 * base URL pointed at it, MainActivity launched under Robolectric, and what its home screen shows printed.
 * Left out of the test run; `mvn test -Dtest=StartHome` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port. The feeds root comes from -Dfeeds.
        FeedServer server = new FeedServer(Paths.get(System.getProperty("feeds", "stubs/feeds")), 0).start();
        // Set before the launch, since the app reads its base URL once.
        System.setProperty("dams.base.url", server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView level = activity.findViewById(R.id.current_feet_main_sathanur);
        TestFeeds.waitUntil(() -> level.length() > 0);
        // Stopped once the level has loaded. The screen is read afterwards from the views.
        server.stop();

        StringBuilder screen = new StringBuilder("\nHome screen (" + server.baseUrl() + "):\n");
        for (int[] dam : new int[][]{{R.id.btn_sathanur, R.id.current_feet_main_sathanur, R.id.arrow_sathanur,
                R.id.date_updated_sathanur}, {R.id.btn_krishnagiri, R.id.current_feet_main_krishnagiri,
                R.id.arrow_krishnagiri, R.id.date_updated_krishnagiri}}) {
            ImageView arrow = activity.findViewById(dam[2]);
            // Name, level, arrow resource name and update time, in fixed-width columns.
            screen.append(String.format("  %-12s %8s feet  %-15s %s%n",
                    ((TextView) activity.findViewById(dam[0])).getText(),
                    ((TextView) activity.findViewById(dam[1])).getText(),
                    activity.getResources().getResourceEntryName(shadowOf(arrow.getDrawable()).getCreatedFromResId()),
                    ((TextView) activity.findViewById(dam[3])).getText()));
        }
        System.out.println(screen);
    }
}
