// Stand-in for FirebaseMessagingService: a MESSAGING_EVENT start (extras `title`, `body`) is handed to `onMessageReceived`.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on the main thread here; Firebase delivers messages on a background thread.
        if (intent != null && ACTION.equals(intent.getAction())) onMessageReceived(new RemoteMessage(intent.getExtras()));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    public void onMessageReceived(RemoteMessage message) {
    }
}
