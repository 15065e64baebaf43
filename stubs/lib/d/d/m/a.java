// Stand-in for PRDownloader's DownloadRequest (d.d.m.a): `a_4` URL, `b` folder, `c` file, `n` id, `o` status, `e` its future.
package d.d.m;

import java.util.concurrent.Future;

public class a {
    public final String a_4, b, c;
    public d.d.d_2 m;
    public d.d.c_2 k;
    public d.d.b_2 l;
    public int n, d_4;
    public volatile d.d.g_2 o;
    public Future<?> e;

    public a(d_2 builder) { a_4 = builder.a; b = builder.b; c = builder.c; }
}
