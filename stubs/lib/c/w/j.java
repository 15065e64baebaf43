// Stand-in for Room's RoomSQLiteQuery (c.w.j): SQL text with 1-based string/NULL arguments.
package c.w;

import android.database.sqlite.SQLiteProgram;

public class j {
    public final String a;
    final String[] args;

    j(String sql, int argCount) {
        a = sql;
        args = new String[argCount + 1];
    }

    public static j e(String sql, int argCount) {
        return new j(sql, argCount);
    }

    public void h(int index) {
        args[index] = null;
    }

    public void i(int index, String value) {
        args[index] = value;
    }

    // release: nothing is pooled here
    public void j() {}

    public void a(SQLiteProgram p) {
        for (int i = 1; i < args.length; i++) {
            if (args[i] == null) p.bindNull(i);
            else p.bindString(i, args[i]);
        }
    }
}
