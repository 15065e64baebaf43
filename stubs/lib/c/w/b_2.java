// Stand-in for Room's EntityDeletionOrUpdateAdapter (c.w.b_2): binds an entity into the shared DELETE/UPDATE and runs it.
package c.w;

import c.y.a.f.f_2;

public abstract class b_2<T> extends m {
    public b_2(h_2 db) {
        super(db);
    }

    public abstract void d(f_2 statement, T entity);

    // returns the number of rows changed
    public final int e(T entity) {
        f_2 s = a();
        try {
            d(s, entity);
            return s.c();
        } finally {
            c(s);
        }
    }
}
