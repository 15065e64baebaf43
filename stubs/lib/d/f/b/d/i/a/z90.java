// Stand-in for a Play Services ads internal error logger (d.f.b.d.i.a.z90).
package d.f.b.d.i.a;

import android.util.Log;

public class z90 {
    public static void e(String message, Throwable cause) { Log.e("Ads", message, cause); }
}
