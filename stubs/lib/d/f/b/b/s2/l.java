// Stand-in for ExoPlayer's TrackSelectionArray (d.f.b.b.s2.l).
package d.f.b.b.s2;

public class l {
}
