// Stand-in for Room's CursorUtil: column index by name.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    // throws IllegalArgumentException when the column is missing
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Room also retries the backtick-quoted column name before throwing, and this stub does
        // not.
        return cursor.getColumnIndexOrThrow(name);
    }
}
