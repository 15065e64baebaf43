// Stand-in for PRDownloader's Core (d.d.h.a): `a()` the single instance, `a` its executors.
package d.d.h;

public class a {
    private static final a INSTANCE = new a();
    public final b_2 a = new b_2();

    public static a a() { return INSTANCE; }
}
