// Stand-in for Firebase's RemoteMessage (d.f.d.z.q0): `f()` is the notification (title `a`, body `b`),
// null for a data-only message (no `title` or `body` extra).
package d.f.d.z;

import android.os.Bundle;

public class q0 {
    private a notification;

    public q0(Bundle extras) {
        if (extras != null && (extras.containsKey("title") || extras.containsKey("body"))) {
            notification = new a();
            notification.a = extras.getString("title");
            notification.b = extras.getString("body");
        }
    }

    public a f() { return notification; }

    public static class a {
        public String a, b;
    }
}
