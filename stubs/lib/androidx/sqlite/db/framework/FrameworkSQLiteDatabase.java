// Stand-in for FrameworkSQLiteDatabase: wraps an android SQLiteDatabase.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Offers no query or transaction methods, unlike AndroidX.
 */
public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase db) {
        mDelegate = db;
    }
}
