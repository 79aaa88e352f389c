/*
 * Turns incoming Firebase Cloud Messaging notification payloads into a system notification that
 * opens SplashActivity when tapped. onMessageReceived reads the title and body and hands them to
 * sendNotification. sendNotification builds an auto-cancelling, high-priority notification with
 * the default notification sound, expandable body text and the primary colour, then posts it.
 */
package com.lorrivel.specialisttips.firebase;

import androidx.core.app.NotificationCompat;
import com.lorrivel.specialisttips.ui.splash.SplashActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorrivel.specialisttips.R;


public class NotificationReceiver extends FirebaseMessagingService {

    private static final String TAG = "notification";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Title and body come from the notification payload; a data-only message shows nothing.
        if (remoteMessage.getNotification() == null) return;
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());

        // Either getter returns null when the payload leaves that field out, and the null is
        // passed on unchanged.
        String title = remoteMessage.getNotification().getTitle();
        String subject = remoteMessage.getNotification().getBody();

        sendNotification(title, subject);

    }

    private void sendNotification(String title, String subject) {

        // A fixed ID makes each new notification replace the one still showing; two messages in a
        // row leave only the second visible.
        final int NOTIFY_ID = 0; // ID of notification

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are finished before it
        // comes forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        final NotificationCompat.Builder notification;

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // BigTextStyle shows the whole body when the notification is expanded, while
        // setContentText gives the collapsed single-line text.
        notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.firebase_notification_icon)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(subject))
                .setContentText(subject)
                .setColor(getApplicationContext().getResources().getColor(R.color.colorPrimary))
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent);

        //If Android Version is Jelly Bean or Higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.setPriority(Notification.PRIORITY_HIGH);
        }
        notificationManager.notify(NOTIFY_ID, notification.build());

    }
}
