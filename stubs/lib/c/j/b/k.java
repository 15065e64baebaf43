// Stand-in for AndroidX Core's NotificationCompat.Builder (c.j.b.k): builds a platform Notification.
package c.j.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class k {
    public final Notification s = new Notification(); // icon, when, defaults set by the caller
    public int o;                                     // colour
    public int j;                                     // priority
    public PendingIntent g;                           // content intent
    private final Context context;
    private final String channelId;
    private CharSequence title, text;
    private Uri sound;
    private boolean lights, autoCancel;
    private int argb, onMs, offMs;

    public k(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    public k e(CharSequence t) { title = t; return this; }
    public k d(CharSequence t) { text = t; return this; }
    public k h(Uri u) { sound = u; return this; }
    public k g(int argb, int on, int off) { lights = true; this.argb = argb; onMs = on; offMs = off; return this; }
    public k c(boolean cancel) { autoCancel = cancel; return this; }

    public Notification a() {
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon).setWhen(s.when).setDefaults(s.defaults)
                .setContentTitle(title).setContentText(text).setColor(o).setPriority(j)
                .setContentIntent(g).setAutoCancel(autoCancel);
        if (sound != null) b.setSound(sound);
        if (lights) b.setLights(argb, onMs, offMs);
        return b.build();
    }
}
