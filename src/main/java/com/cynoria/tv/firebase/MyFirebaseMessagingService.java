package com.cynoria.tv.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import c.j.b.k;
import c.j.c.a;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.cynoria.tv.R;
import com.cynoria.tv.home;

import d.f.d.z.q0;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    // Shows a notification for each incoming message
    @Override
    public void e(q0 remoteMessage) {
        // A message with only a data payload has no notification part to show.
        if (remoteMessage.f() == null) {
            return;
        }
        // CLEAR_TOP makes a tap return to an existing home activity and close the activities above
        // it.
        Intent resultIntent = new Intent(this, home.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = getApplicationContext();
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService("notification");
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(2);
        // Notification channels exist only from API 26, so older versions skip this call.
        if (Build.VERSION.SDK_INT >= 26) {
            mNotifyMgr.createNotificationChannel(new NotificationChannel("default", "Default", 4));
        }
        // An explicit mutability flag is required for apps targeting Android 12 and later. A
        // request code of 0 with the same intent reuses one PendingIntent for every message.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        // The channel id must match the "default" channel created above.
        k mBuilder = new k(context, "default");
        mBuilder.s.icon = R.drawable.splashscreen;
        mBuilder.o = a.b(context, R.color.red_600);
        mBuilder.e(remoteMessage.f().a);
        mBuilder.d(remoteMessage.f().b);
        mBuilder.s.when = System.currentTimeMillis();
        mBuilder.h(defaultSoundUri);
        mBuilder.j = 2;
        mBuilder.s.defaults = 3;
        mBuilder.g(a.b(context, R.color.colorAccent), 5000, 5000);
        mBuilder.c(true);
        mBuilder.g = pIntent;
        // Each message uses the fixed tag and id, so it replaces the previous notification instead
        // of stacking.
        mNotifyMgr.notify("CynoRia", 0, mBuilder.a());
    }
}
