// Stand-in for a Play Services ads internal logger (d.f.b.d.i.a.k42).
package d.f.b.d.i.a;

import android.util.Log;

public class k42 {
    public static void f(String tag, String message) { Log.w(tag, message); }
}
