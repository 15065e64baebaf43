// Stand-in for FrameworkSQLiteOpenHelper (c.y.a.f.d): an SQLiteOpenHelper handing create/upgrade/open to Room's open callback.
package c.y.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import c.w.i_2;
import c.y.a.c_2;

public final class d extends SQLiteOpenHelper implements c_2 {
    final i_2 callback;
    c.y.a.f.a wrapped;

    public d(c_2.b_2 config) {
        super(config.a, config.b, null, config.d.a());
        callback = config.d;
    }

    c.y.a.f.a wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.b != db) wrapped = new c.y.a.f.a(db);
        return wrapped;
    }

    @Override
    public synchronized c.y.a.b_2 a() {
        return wrap(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.b(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.c(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.c(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.d(wrap(db));
    }
}
