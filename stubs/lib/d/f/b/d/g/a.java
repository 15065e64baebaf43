// Stand-in for Play Services' IObjectWrapper (d.f.b.d.g.a); `a_2.k1` wraps a binder.
package d.f.b.d.g;

import android.os.IBinder;

public interface a {
    class a_2 {
        public static a k1(IBinder binder) { return binder == null ? null : new a() { }; }
    }
}
