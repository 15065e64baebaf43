// Stand-in for AdMob's AppOpenAdLoadCallback (d.f.b.d.a.v.b): `a` loaded, `b` failed.
package d.f.b.d.a.v;

import d.f.b.d.a.l;

public abstract class b {
    public void a(a ad) {
    }

    public void b(l error) {
    }
}
