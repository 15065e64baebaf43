// Stand-in for ExoPlayer's DefaultDataSourceFactory (d.f.b.b.u2.s).
package d.f.b.b.u2;

import android.content.Context;

public class s {
    public s(Context c, String userAgent, q listener) {
    }
}
