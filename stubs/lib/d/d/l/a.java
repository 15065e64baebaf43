// Stand-in for PRDownloader's config (d.d.l.a): `f` the shared one; timeouts `a` connect / `b` read, `c` user agent.
package d.d.l;

public class a {
    public static final a f = new a();
    public int a, b;
    public String c;
    public d.d.k.a d;
    public d.d.i.c_2 e;
}
