// Stand-in for Firebase's RemoteMessage (d.f.d.z.q0): `f()` is the notification (title `a`, body `b`).
package d.f.d.z;

import android.os.Bundle;

public class q0 {
    private final a notification = new a();

    public q0(Bundle extras) {
        if (extras != null) {
            notification.a = extras.getString("title");
            notification.b = extras.getString("body");
        }
    }

    public a f() { return notification; }

    public static class a {
        public String a, b;
    }
}
