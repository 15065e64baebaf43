// Stand-in for Room's SharedSQLiteStatement: one compiled statement, reused while nobody else holds it.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean mLock = new AtomicBoolean(false);
    public volatile FrameworkSQLiteStatement mStmt;
    public final RoomDatabase mDatabase;

    public SharedSQLiteStatement(RoomDatabase db) {
        mDatabase = db;
    }

    public abstract String createQuery();

    public FrameworkSQLiteStatement acquire() {
        mDatabase.assertNotMainThread();
        if (!mLock.compareAndSet(false, true)) return compile();
        if (mStmt == null) mStmt = compile();
        return mStmt;
    }

    FrameworkSQLiteStatement compile() {
        return new FrameworkSQLiteStatement(mDatabase.getWritableAndroidDatabase().compileStatement(createQuery()));
    }

    public void release(FrameworkSQLiteStatement statement) {
        if (statement == mStmt) mLock.set(false);
    }
}
