// Stand-in for AdMob's AdSize (d.f.b.d.a.g): `a` BANNER, `b` LARGE_BANNER, `c` MEDIUM_RECTANGLE.
package d.f.b.d.a;

public class g {
    public static final g a = new g(320, 50), b = new g(320, 100), c = new g(300, 250);
    public final int width, height;

    private g(int w, int h) { width = w; height = h; }
}
