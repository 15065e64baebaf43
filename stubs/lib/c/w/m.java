// Stand-in for Room's SharedSQLiteStatement (c.w.m): one compiled statement, reused while nobody else holds it.
package c.w;

import c.y.a.f.f_2;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class m {
    public final AtomicBoolean a_4 = new AtomicBoolean(false);
    public volatile f_2 c_4;
    public final h_2 b_4;

    public m(h_2 db) {
        b_4 = db;
    }

    public abstract String b();

    public f_2 a() {
        b_4.b();
        if (!a_4.compareAndSet(false, true)) return compile();
        if (c_4 == null) c_4 = compile();
        return c_4;
    }

    f_2 compile() {
        return new f_2(b_4.k().compileStatement(b()));
    }

    public void c(f_2 statement) {
        if (statement == c_4) a_4.set(false);
    }
}
