// Stand-in for ExoPlayer's ExoPlaybackException (d.f.b.b.r0).
package d.f.b.b;

public class r0 extends Exception {
}
