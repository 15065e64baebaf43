// Stand-in for ExoPlayer IMA's configuration (d.f.b.b.l2.a.d_2).
package d.f.b.b.l2.a;

public class d_2 {
    public d_2(long preloadTimeoutMs, int vastTimeoutMs, int mediaTimeoutMs, boolean focusSkip, boolean adBeforeStart,
               int bitrate, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, boolean debug) {
    }
}
