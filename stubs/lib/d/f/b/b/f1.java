// Stand-in for ExoPlayer's MediaMetadata (d.f.b.b.f1).
package d.f.b.b;

public class f1 {
}
