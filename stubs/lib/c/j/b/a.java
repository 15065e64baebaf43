// Stand-in for AndroidX Core's ActivityCompat (c.j.b.a): permission request.
package c.j.b;

import android.app.Activity;

public class a {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
