// Stand-in for ExoPlayer's Clock (d.f.b.b.v2.g_2); `a` is the default clock.
package d.f.b.b.v2;

public class g_2 {
    public static final g_2 a = new g_2();
}
