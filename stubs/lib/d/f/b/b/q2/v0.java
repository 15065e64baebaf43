// Stand-in for ExoPlayer's TrackGroupArray (d.f.b.b.q2.v0).
package d.f.b.b.q2;

public class v0 {
}
