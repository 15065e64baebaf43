// Stand-in for FrameworkSQLiteDatabase (c.y.a.f.a): wraps an android SQLiteDatabase.
package c.y.a.f;

import android.database.sqlite.SQLiteDatabase;
import c.y.a.b_2;

public final class a implements b_2 {
    public final SQLiteDatabase b;

    public a(SQLiteDatabase db) {
        b = db;
    }
}
