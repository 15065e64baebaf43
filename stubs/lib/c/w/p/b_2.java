// Stand-in for Room's DBUtil (c.w.p.b_2): runs a bound query, drops leftover FTS sync triggers.
package c.w.p;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import c.w.h_2;
import c.w.j;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static Cursor b(h_2 db, j query, boolean maybeCopy, CancellationSignal signal) {
        db.b();
        return db.k().rawQueryWithFactory((d, driver, table, q) -> {
            query.a(q);
            return new SQLiteCursor(driver, table, q);
        }, query.a, new String[0], null, signal);
    }

    public static void a(c.y.a.b_2 db) {
        SQLiteDatabase s = ((c.y.a.f.a) db).b;
        List<String> triggers = new ArrayList<>();
        try (Cursor q = s.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
            while (q.moveToNext()) triggers.add(q.getString(0));
        }
        for (String t : triggers) {
            if (t.startsWith("room_fts_content_sync_")) s.execSQL("DROP TRIGGER IF EXISTS " + t);
        }
    }
}
