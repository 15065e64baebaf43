// Stand-in for ExoPlayer's Assertions (d.f.b.b.t2.l): `g` is checkState.
package d.f.b.b.t2;

public class l {
    public static void g(boolean ok) {
        if (!ok) throw new IllegalStateException();
    }
}
