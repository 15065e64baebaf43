// Stand-in for AndroidX Core's NotificationCompat; only its Builder, which builds a platform Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat {
    public static final int PRIORITY_MAX = 2;

    public static class Builder {
        public final Notification mNotification = new Notification(); // icon, when, defaults set by the caller
        public int mColor;                                            // colour
        public int mPriority;                                         // priority
        public PendingIntent mContentIntent;                          // content intent
        private final Context context;
        private final String channelId;
        private CharSequence title, text;
        private Uri sound;
        private boolean lights, autoCancel;
        private int argb, onMs, offMs;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        /**
         * Stored as given, unlike AndroidX, which cuts the title and text to 5120 characters.
         */
        public Builder setContentTitle(CharSequence t) { title = t; return this; }
        public Builder setContentText(CharSequence t) { text = t; return this; }
        public Builder setSound(Uri u) { sound = u; return this; }
        public Builder setLights(int argb, int on, int off) { lights = true; this.argb = argb; onMs = on; offMs = off; return this; }
        public Builder setAutoCancel(boolean cancel) { autoCancel = cancel; return this; }

        public Notification build() {
            Notification.Builder b = new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon).setWhen(mNotification.when).setDefaults(mNotification.defaults)
                    .setContentTitle(title).setContentText(text).setColor(mColor).setPriority(mPriority)
                    .setContentIntent(mContentIntent).setAutoCancel(autoCancel);
            if (sound != null) b.setSound(sound);
            if (lights) b.setLights(argb, onMs, offMs);
            return b.build();
        }
    }
}
