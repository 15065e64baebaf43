// Stand-in for FrameworkSQLiteOpenHelper: its OpenHelper, an SQLiteOpenHelper, hands create/upgrade/open to Room's open callback.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    final OpenHelper mDelegate;

    public FrameworkSQLiteOpenHelper(SupportSQLiteOpenHelper.Configuration config) {
        mDelegate = new OpenHelper(config);
    }

    @Override
    public synchronized SupportSQLiteDatabase getWritableDatabase() {
        return mDelegate.wrap(mDelegate.getWritableDatabase());
    }

    // a nested class, as SQLiteOpenHelper's own getWritableDatabase() returns the android database
    static final class OpenHelper extends SQLiteOpenHelper {
        final RoomOpenHelper callback;
        FrameworkSQLiteDatabase wrapped;

        OpenHelper(SupportSQLiteOpenHelper.Configuration config) {
            // Passes no corruption handler and forwards no onConfigure, so neither reaches Room's
            // callback, unlike AndroidX.
            super(config.context, config.name, null, config.callback.getVersion());
            callback = config.callback;
        }

        FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
            if (wrapped == null || wrapped.mDelegate != db) wrapped = new FrameworkSQLiteDatabase(db);
            return wrapped;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
