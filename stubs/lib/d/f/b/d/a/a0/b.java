// Stand-in for AdMob's InterstitialAdLoadCallback (d.f.b.d.a.a0.b): `a` loaded, `b` failed.
package d.f.b.d.a.a0;

import d.f.b.d.a.l;

public abstract class b {
    public void a(a ad) {
    }

    public void b(l error) {
    }
}
