// Stand-in for AdMob's LoadAdError (d.f.b.d.a.l): the message `a`.
package d.f.b.d.a;

public class l {
    public final String a;

    public l(String message) { a = message; }

    @Override
    public String toString() { return a; }
}
