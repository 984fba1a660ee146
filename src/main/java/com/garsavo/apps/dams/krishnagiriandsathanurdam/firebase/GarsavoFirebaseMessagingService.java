/*
 * Handles incoming Firebase Cloud Messaging messages. onMessageReceived logs the sender and any
 * data payload, and when the message carries a notification part it passes that part's body and
 * title to sendNotification. That method builds a notification that opens MainActivity when
 * tapped, plays the default notification sound and clears itself on tap, then posts it through the
 * system NotificationManager.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.MainActivity;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.R;

/**
 * Receives Firebase messages and shows the notification part
 * of a message as a system notification.
 */

public class GarsavoFirebaseMessagingService
        extends FirebaseMessagingService {

    private static final String TAG = "DamsFBMsgService";

    // Message received callback.
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // The data payload is only logged; nothing in it reaches the notification.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Only a message with a notification part produces a visible notification; a data-only
        // message ends after logging.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(getApplicationContext(),remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
        }

    }

    //Logs completion of a short lived task; not called at present.
    private void logTaskDone() {
        Log.d(TAG,"Short lived task is done.");
    }

    //Displays notification on mobile
    private void sendNotification(Context context, String messageBody, String messageTitle) {
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, so tapping
        // leads back to the main screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes this pending intent usable a single time; after the first tap it can
        // no longer launch the activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed ID 0 makes each new notification replace the one posted before it instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.getNotification());
    }

}
