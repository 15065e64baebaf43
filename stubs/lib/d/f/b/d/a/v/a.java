// Stand-in for AdMob's AppOpenAd (d.f.b.d.a.v.a): `b` loads and reports no ad on the main looper; `c` shows.
package d.f.b.d.a.v;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import d.f.b.d.a.f_2;
import d.f.b.d.a.l;

public class a {
    public static void b(Context c, String adUnitId, f_2 request, int orientation, b callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new l("No ad to show.")));
    }

    public void c(Activity activity) {
    }
}
