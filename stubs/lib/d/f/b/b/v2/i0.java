// Stand-in for ExoPlayer's Util (d.f.b.b.v2.i0): `z` builds a user agent.
package d.f.b.b.v2;

import android.content.Context;
import android.os.Build;

public class i0 {
    public static String z(Context c, String appName) {
        return appName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
