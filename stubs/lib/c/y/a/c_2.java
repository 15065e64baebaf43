// Stand-in for SupportSQLiteOpenHelper (c.y.a.c_2) with its Configuration (b_2) and Factory (a).
package c.y.a;

import android.content.Context;
import c.w.i_2;

public interface c_2 {
    // the writable database, opened (created/upgraded) on first call
    c.y.a.b_2 a();

    interface a {
        c_2 a(b_2 configuration);
    }

    final class b_2 {
        public final Context a;
        public final String b;
        public final i_2 d;

        public b_2(Context context, String name, i_2 callback, boolean noBackupDirectory) {
            a = context;
            b = name;
            d = callback;
        }
    }
}
