// Stand-in for AdMob's AdView (d.f.b.d.a.i): an empty frame; a load (`b`) shows no ad.
package d.f.b.d.a;

import android.content.Context;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    public i(Context c) { super(c); }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(g size) {
    }

    public void b(f_2 request) {
    }
}
