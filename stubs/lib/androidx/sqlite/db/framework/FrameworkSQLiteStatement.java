// Stand-in for FrameworkSQLiteStatement: wraps an android SQLiteStatement.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

/**
 * Forwards only executeUpdateDelete, unlike AndroidX's statement.
 */
public final class FrameworkSQLiteStatement {
    public final SQLiteStatement mDelegate;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        mDelegate = statement;
    }

    public int executeUpdateDelete() {
        return mDelegate.executeUpdateDelete();
    }
}
