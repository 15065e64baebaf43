// Stand-in for ExoPlayer's MediaItem (d.f.b.b.e1): `b` URI, `s` ad tag URI, `t` ads id; Builder `c_2`.
package d.f.b.b;

import android.net.Uri;

public class e1 {
    public final Uri b, s;
    public final Object t;

    private e1(c_2 c) { b = c.b; s = c.s; t = c.t; }

    public static class c_2 {
        public Uri b, s;
        public Object t;

        public e1 a() { return new e1(this); }
    }
}
