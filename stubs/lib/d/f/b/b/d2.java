// Stand-in for ExoPlayer's Timeline (d.f.b.b.d2).
package d.f.b.b;

public class d2 {
}
