// Stand-in for FrameworkSQLiteStatement (c.y.a.f.f_2): wraps an android SQLiteStatement.
package c.y.a.f;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    public final SQLiteStatement b;

    public f_2(SQLiteStatement statement) {
        b = statement;
    }

    public int c() {
        return b.executeUpdateDelete();
    }
}
