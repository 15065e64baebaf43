// Stand-in for ExoPlayer's Format (d.f.b.b.z0) and its Builder (z0.b_2).
package d.f.b.b;

public class z0 {
    public static class b_2 {
        public void b(int value) {
        }
    }
}
