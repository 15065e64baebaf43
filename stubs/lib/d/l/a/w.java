// Stand-in for Picasso's Request (d.l.a.w): only its builder data b_2 (e centre-crop, f gravity).
package d.l.a;

public class w {
    public static class b_2 {
        public boolean e;
        public int f;
    }
}
