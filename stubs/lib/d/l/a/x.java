// Stand-in for Picasso's RequestCreator (d.l.a.x): b request data, c flag, d_4 placeholder; b(target, callback) loads.
package d.l.a;

import android.widget.ImageView;

public class x {
    public final w.b_2 b = new w.b_2();
    public boolean c;
    public int d_4;
    final t loader;
    final String url;

    x(t loader, String url) { this.loader = loader; this.url = url; }

    public void b(ImageView target, Object callback) {
        if (d_4 != 0) target.setImageResource(d_4);
        loader.load(url, target);
    }
}
