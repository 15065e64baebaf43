// Stand-in for Room's EntityInsertionAdapter: binds an entity into the shared INSERT and runs it.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    public abstract void bind(FrameworkSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        FrameworkSQLiteStatement s = acquire();
        try {
            bind(s, entity);
            s.mDelegate.executeInsert();
        } finally {
            release(s);
        }
    }
}
