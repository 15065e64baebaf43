// Stand-in for Room's RoomDatabase and its Builder: opens through the open helper, runs transactions.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import java.util.List;

public abstract class RoomDatabase {
    public volatile SupportSQLiteDatabase mDatabase; // set by the generated onOpen
    public SupportSQLiteOpenHelper mOpenHelper;
    public InvalidationTracker mInvalidationTracker;
    public List<Callback> mCallbacks; // callbacks; none are added here

    public interface Callback {
        void onOpen(SupportSQLiteDatabase db);
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    /**
     * This check always applies here, because the builder has no allowMainThreadQueries option,
     * which Room uses to skip it.
     */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread())
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
    }

    // the writable android database, opened on first use
    public SQLiteDatabase getWritableAndroidDatabase() {
        return ((FrameworkSQLiteDatabase) mOpenHelper.getWritableDatabase()).mDelegate;
    }

    /**
     * Room's beginTransaction first asserts it is not on the main thread, but this stub does not.
     */
    public void beginTransaction() {
        getWritableAndroidDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableAndroidDatabase().setTransactionSuccessful();
    }

    // when the outermost transaction ends, the tracker tells live lists on written tables
    public void endTransaction() {
        SQLiteDatabase db = getWritableAndroidDatabase();
        db.endTransaction();
        // The refresh runs synchronously on the thread that ended the transaction. Room schedules
        // it on a background executor with refreshVersionsAsync.
        if (!db.inTransaction()) mInvalidationTracker.refreshVersionsSync(db);
    }

    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mInvalidationTracker.internalInit(((FrameworkSQLiteDatabase) db).mDelegate);
    }

    public static class Builder {
        final Context context;
        final Class<?> klass;
        final String name;
        public boolean mRequireMigration = true; // require migration
        public boolean mAllowDestructiveMigrationOnDowngrade; // allow destructive migration on downgrade

        public Builder(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public RoomDatabase build() {
            RoomDatabase db;
            try {
                db = (RoomDatabase) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException x) {
                throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName(), x);
            }
            db.mInvalidationTracker = db.createInvalidationTracker();
            db.mOpenHelper = db.createOpenHelper(new DatabaseConfiguration(FrameworkSQLiteOpenHelper::new, context, name, mRequireMigration, mAllowDestructiveMigrationOnDowngrade));
            return db;
        }
    }
}
