// Stand-in for Room's DBUtil: runs a bound query, drops leftover FTS sync triggers.
package androidx.room.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

public class DBUtil {
    /**
     * maybeCopy is ignored here. When it is set, Room may copy a windowed cursor into memory and
     * close the original.
     */
    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        db.assertNotMainThread();
        return db.getWritableAndroidDatabase().rawQueryWithFactory((d, driver, table, q) -> {
            query.bindTo(q);
            return new SQLiteCursor(driver, table, q);
        }, query.mQuery, new String[0], null, signal);
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        SQLiteDatabase s = ((FrameworkSQLiteDatabase) db).mDelegate;
        List<String> triggers = new ArrayList<>();
        try (Cursor q = s.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
            while (q.moveToNext()) triggers.add(q.getString(0));
        }
        for (String t : triggers) {
            if (t.startsWith("room_fts_content_sync_")) s.execSQL("DROP TRIGGER IF EXISTS " + t);
        }
    }
}
