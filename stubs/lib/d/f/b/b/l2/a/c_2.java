// Stand-in for ExoPlayer's ImaAdsLoader (d.f.b.b.l2.a.c_2): `j` the player, `i` attached; plays no ads.
package d.f.b.b.l2.a;

import android.content.Context;
import d.f.b.b.p1;

public class c_2 {
    public boolean i;
    public p1 j;

    public c_2(Context c, d_2 configuration, b_2 builder, Object factory) {
    }

    public static class b_2 {
        public b_2(Context c) {
        }
    }
}
