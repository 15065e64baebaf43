// Stand-in for Room's EntityInsertionAdapter (c.w.c_2): binds an entity into the shared INSERT and runs it.
package c.w;

import c.y.a.f.f_2;

public abstract class c_2<T> extends m {
    public c_2(h_2 db) {
        super(db);
    }

    public abstract void d(f_2 statement, T entity);

    public final void e(T entity) {
        f_2 s = a();
        try {
            d(s, entity);
            s.b.executeInsert();
        } finally {
            c(s);
        }
    }
}
