// Stand-in for ExoPlayer's DefaultMediaSourceFactory (d.f.b.b.q2.u): `d_4` ads loader provider (u.a), `e` ad view.
package d.f.b.b.q2;

import android.view.View;
import d.f.b.b.u2.s;

public class u {
    public a d_4;
    public View e;

    public u(s dataSourceFactory, d.f.b.b.m2.f_2 extractors) {
    }

    public interface a {
    }
}
