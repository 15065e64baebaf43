/*
 * Turns each incoming message that carries a notification payload into a system notification.
 * Tapping it opens the home activity. On Android O and later, a high-importance "default" channel
 * is created first, and the builder then posts to that same channel id.
 */
package com.cynoria.tv.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cynoria.tv.R;
import com.cynoria.tv.home;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    // Shows a notification for each incoming message
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message with only a data payload has no notification part to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Intent resultIntent = new Intent(this, home.class);
        // If home is already in the task, the activities above it are closed instead of stacking a
        // new copy.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = getApplicationContext();
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id does not add a duplicate, so doing this on
            // every message is harmless. The id must match the "default" passed to the builder.
            mNotifyMgr.createNotificationChannel(new NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_HIGH));
        }
        // Request code 0 and the same intent each time, so every notification resolves to an equal
        // PendingIntent.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "default");
        mBuilder.mNotification.icon = R.drawable.splashscreen;
        mBuilder.mColor = ContextCompat.getColor(context, R.color.red_600);
        mBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
        mBuilder.setContentText(remoteMessage.getNotification().getBody());
        mBuilder.mNotification.when = System.currentTimeMillis();
        mBuilder.setSound(defaultSoundUri);
        mBuilder.mPriority = NotificationCompat.PRIORITY_MAX;
        mBuilder.mNotification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        // The light is on for 5000 ms, then off for 5000 ms.
        mBuilder.setLights(ContextCompat.getColor(context, R.color.colorAccent), 5000, 5000);
        mBuilder.setAutoCancel(true);
        mBuilder.mContentIntent = pIntent;
        // The tag and id 0 are fixed, so each new message replaces the notification already shown
        // instead of adding another.
        mNotifyMgr.notify("CynoRia", 0, mBuilder.build());
    }
}
