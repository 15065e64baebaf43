// Stand-in for Room's RoomOpenHelper (c.w.i_2): creates the schema, recreates it on a version change, checks identity on open.
package c.w;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class i_2 {
    final c.w.a config;
    final a delegate;
    final String identityHash, legacyHash;

    public i_2(c.w.a config, a delegate, String identityHash, String legacyHash) {
        this.config = config;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public int a() {
        return delegate.a;
    }

    public void b(c.y.a.b_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    // no migrations exist: drop and recreate unless a migration is required
    public void c(c.y.a.b_2 db, int from, int to) {
        if (config.d && !(from > to && config.e))
            throw new IllegalStateException("A migration from " + from + " to " + to + " was required but not found.");
        delegate.b(db);
        delegate.a(db);
    }

    public void d(c.y.a.b_2 db) {
        SQLiteDatabase s = ((c.y.a.f.a) db).b;
        boolean hasMaster;
        try (Cursor q = s.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'", null)) {
            hasMaster = q.moveToFirst();
        }
        if (hasMaster) {
            String found = null;
            try (Cursor q = s.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
                if (q.moveToFirst()) found = q.getString(0);
            }
            if (!identityHash.equals(found) && !legacyHash.equals(found))
                throw new IllegalStateException("Room cannot verify the data integrity. The schema changed but the version number did not.");
        } else { // a database not made by Room: it must already have the expected layout
            b_2 r = delegate.g(db);
            if (!r.a) throw new IllegalStateException("Pre-packaged database has an invalid schema: " + r.b);
            delegate.f(db);
            s.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            s.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + identityHash + "')");
        }
        delegate.d(db);
    }

    // a create tables, b drop tables, c created, d opened, e before / f after migration, g validate
    public abstract static class a {
        public final int a;

        public a(int version) {
            a = version;
        }

        public abstract void a(c.y.a.b_2 db);
        public abstract void b(c.y.a.b_2 db);
        public abstract void c(c.y.a.b_2 db);
        public abstract void d(c.y.a.b_2 db);
        public abstract void e(c.y.a.b_2 db);
        public abstract void f(c.y.a.b_2 db);
        public abstract b_2 g(c.y.a.b_2 db);
    }

    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String expectedFound) {
            a = valid;
            b = expectedFound;
        }
    }
}
