// Stand-in for Room's RoomSQLiteQuery: SQL text with 1-based string/NULL arguments.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

/**
 * Only string and null arguments exist here, while Room's class also binds long, double and blob
 * values.
 */
public class RoomSQLiteQuery {
    public final String mQuery;
    final String[] args;

    RoomSQLiteQuery(String sql, int argCount) {
        mQuery = sql;
        args = new String[argCount + 1];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    // release: nothing is pooled here
    public void release() {}

    public void bindTo(SQLiteProgram p) {
        for (int i = 1; i < args.length; i++) {
            if (args[i] == null) p.bindNull(i);
            else p.bindString(i, args[i]);
        }
    }
}
