// Stand-in for Room's static helpers (c.u.a): column index by name and the database builder entry.
package c.u;

import android.content.Context;
import android.database.Cursor;
import c.w.h_2;

public class a {
    // throws IllegalArgumentException when the column is missing
    public static int v(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    public static h_2.a q(Context context, Class<?> klass, String name) {
        return new h_2.a(context, klass, name);
    }
}
