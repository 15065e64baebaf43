// Stand-in for ExoPlayer's default EventListener methods (d.f.b.b.q1): all do nothing.
package d.f.b.b;

import d.f.b.b.q2.v0;
import java.util.List;

public final class q1 {
    public static void a(p1.c_2 x, p1 p, p1.d_2 e) {}
    public static void b(p1.c_2 x, boolean v) {}
    public static void c(p1.c_2 x, boolean v) {}
    public static void d(p1.c_2 x, e1 item, int r) {}
    public static void e(p1.c_2 x, f1 m) {}
    public static void f(p1.c_2 x, boolean v, int r) {}
    public static void g(p1.c_2 x, n1 p) {}
    public static void h(p1.c_2 x, int v) {}
    public static void i(p1.c_2 x, int v) {}
    public static void l(p1.c_2 x, p1.f_2 o, p1.f_2 n, int r) {}
    public static void m(p1.c_2 x, int v) {}
    public static void n(p1.c_2 x) {}
    public static void o(p1.c_2 x, boolean v) {}
    public static void p(p1.c_2 x, List<?> v) {}
    public static void r(p1.c_2 x, v0 g, d.f.b.b.s2.l s) {}
}
