// Stand-in for AdMob's AdRequest (d.f.b.d.a.f_2) and its Builder (f_2.a).
package d.f.b.d.a;

public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
