/*
 * Robolectric tests of the Firebase services, each started with the intent that the platform would
 * deliver. A message that carries notification keys posts one notification that opens
 * MainActivity, and a data-only message posts none. The token refresh service and the job service
 * are checked through the token, their log lines and the result of onStartJob.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garsavo.apps.dams.krishnagiriandsathanurdam.MainActivity;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.R;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aMessageWithANotificationPartPostsOneThatOpensTheHomeScreen() {
        // The "gcm.notification" extras give the message a notification part with a title and a
        // body, and "alert" goes along as data.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "dams")
                .putExtra("alert", "news")
                .putExtra("gcm.notification.title", "Sathanur dam")
                .putExtra("gcm.notification.body", "Water released today");
        // startCommand delivers the message intent, with flags 0 and start id 1.
        Robolectric.buildService(GarsavoFirebaseMessagingService.class, message).create().startCommand(0, 1);

        // The notification is posted with id 0.
        Notification notification = shadowOf(notificationManager()).getNotification(0);
        assertEquals("Sathanur dam", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Water released today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The small icon is the launcher icon.
        assertEquals(R.mipmap.ic_launcher, notification.icon);
        // Auto-cancel removes the notification once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessagePostsNone() {
        // Without notification keys the message is data only.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "dams")
                .putExtra("alert", "agri");
        Robolectric.buildService(GarsavoFirebaseMessagingService.class, message).create().startCommand(0, 1);

        assertEquals(0, shadowOf(notificationManager()).size());
    }

    @Test
    public void tokenRefreshReadsTheTokenAndTheJobServiceReportsNoPendingWork() {
        // Delivers the instance-ID event so the token refresh runs.
        Robolectric.buildService(GarsavoFirebaseInstanceIDService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        assertTrue(FirebaseInstanceId.getInstance().getToken().length() > 0);
        assertEquals("Refreshed token received", ShadowLog.getLogsForTag("DamsFBIIDService").get(0).msg);

        GarsavoFirebaseJobService jobService = Robolectric.buildService(GarsavoFirebaseJobService.class).create().get();
        // onStartJob returns false, meaning no work is still running, and here it is passed a null
        // job.
        assertFalse(jobService.onStartJob(null));
        assertEquals("Performing long running task in scheduled job",
                ShadowLog.getLogsForTag("DamsJobService").get(0).msg);
    }
}
