// Stand-in for ExoPlayer's PlaybackParameters (d.f.b.b.n1).
package d.f.b.b;

public class n1 {
}
