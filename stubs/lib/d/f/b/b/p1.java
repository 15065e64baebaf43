// Stand-in for ExoPlayer's Player (d.f.b.b.p1) with its EventListener (c_2), PositionInfo (f_2) and Events (d_2).
package d.f.b.b;

import d.f.b.b.q2.v0;
import d.f.b.b.s2.l;
import java.util.List;

public interface p1 {
    interface c_2 {
        void a();
        void C(boolean playWhenReady, int state);
        void l(r0 error);
        void H(int i);
        void I(e1 item, int reason);
        void T(boolean playWhenReady, int reason);
        void b0(v0 groups, l selections);
        void d0(n1 parameters);
        void e(f_2 oldPosition, f_2 newPosition, int reason);
        void f(int i);
        void g0(boolean b);
        void j(List<?> list);
        void r(d2 timeline, int reason);
        void t(int i);
        void u(f1 metadata);
        void x(boolean b);
        void z(p1 player, d_2 events);
        void o(boolean isLoading);
    }

    class f_2 {
    }

    class d_2 {
    }
}
