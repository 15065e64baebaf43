// Stand-in for Room's RoomDatabase (c.w.h_2) and its Builder (h_2.a): opens through the open helper, runs transactions.
package c.w;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import c.y.a.b_2;
import c.y.a.c_2;
import java.util.List;

public abstract class h_2 {
    public volatile b_2 a_4; // set by the generated onOpen
    public c_2 d;
    public g_2 e;
    public List<b> h; // callbacks; none are added here

    public interface b {
        void a(b_2 db);
    }

    public abstract c_2 f(c.w.a configuration);

    public abstract g_2 e();

    public void b() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread())
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
    }

    // the writable android database, opened on first use
    public SQLiteDatabase k() {
        return ((c.y.a.f.a) d.a()).b;
    }

    public void c() {
        k().beginTransaction();
    }

    public void l() {
        k().setTransactionSuccessful();
    }

    // when the outermost transaction ends, the tracker tells live lists on written tables
    public void g() {
        SQLiteDatabase db = k();
        db.endTransaction();
        if (!db.inTransaction()) e.c(db);
    }

    public void i(b_2 db) {
        e.b(((c.y.a.f.a) db).b);
    }

    public static class a {
        final Context context;
        final Class<?> klass;
        final String name;
        public boolean i = true; // require migration
        public boolean j; // allow destructive migration on downgrade

        public a(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public h_2 b() {
            h_2 db;
            try {
                db = (h_2) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException x) {
                throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName(), x);
            }
            db.e = db.e();
            db.d = db.f(new c.w.a(c.y.a.f.d::new, context, name, i, j));
            return db;
        }
    }
}
