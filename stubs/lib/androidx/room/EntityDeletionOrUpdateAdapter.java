// Stand-in for Room's EntityDeletionOrUpdateAdapter: binds an entity into the shared DELETE/UPDATE and runs it.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    public abstract void bind(FrameworkSQLiteStatement statement, T entity);

    // returns the number of rows changed
    public final int handle(T entity) {
        FrameworkSQLiteStatement s = acquire();
        try {
            bind(s, entity);
            return s.executeUpdateDelete();
        } finally {
            release(s);
        }
    }
}
