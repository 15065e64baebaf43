// Stand-in for Firebase's RemoteMessage: `getNotification()` is the notification (`getTitle`, `getBody`),
// null for a data-only message (no `title` or `body` extra).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private Notification notification;

    public RemoteMessage(Bundle extras) {
        // Reads plain title and body extras; Firebase reads its notification payload keys.
        if (extras != null && (extras.containsKey("title") || extras.containsKey("body"))) {
            notification = new Notification();
            notification.title = extras.getString("title");
            notification.body = extras.getString("body");
        }
    }

    public Notification getNotification() { return notification; }

    public static class Notification {
        private String title, body;

        public String getTitle() { return title; }

        public String getBody() { return body; }
    }
}
