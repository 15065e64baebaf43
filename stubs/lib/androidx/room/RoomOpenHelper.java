// Stand-in for Room's RoomOpenHelper: creates the schema, recreates it on a version change, checks identity on open.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public class RoomOpenHelper {
    final DatabaseConfiguration config;
    final Delegate delegate;
    final String identityHash, legacyHash;

    public RoomOpenHelper(DatabaseConfiguration config, Delegate delegate, String identityHash, String legacyHash) {
        this.config = config;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public int getVersion() {
        return delegate.version;
    }

    /**
     * Room's onCreate also validates a schema that was already present and not empty, and it
     * stores the identity hash. This stub only creates the tables and calls the delegate.
     */
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    // no migrations exist: drop and recreate unless a migration is required
    public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {
        // No migration objects are tried here. Room first runs any registered migration path and
        // falls back to this drop-and-recreate only when none covers the versions.
        if (config.requireMigration && !(from > to && config.allowDestructiveMigrationOnDowngrade))
            throw new IllegalStateException("A migration from " + from + " to " + to + " was required but not found.");
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    public void onOpen(SupportSQLiteDatabase db) {
        SQLiteDatabase s = ((FrameworkSQLiteDatabase) db).mDelegate;
        boolean hasMaster;
        try (Cursor q = s.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'", null)) {
            hasMaster = q.moveToFirst();
        }
        if (hasMaster) {
            String found = null;
            try (Cursor q = s.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
                if (q.moveToFirst()) found = q.getString(0);
            }
            if (!identityHash.equals(found) && !legacyHash.equals(found))
                throw new IllegalStateException("Room cannot verify the data integrity. The schema changed but the version number did not.");
        } else { // a database not made by Room: it must already have the expected layout
            ValidationResult r = delegate.onValidateSchema(db);
            if (!r.isValid) throw new IllegalStateException("Pre-packaged database has an invalid schema: " + r.expectedFoundMsg);
            delegate.onPostMigrate(db);
            s.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            s.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + identityHash + "')");
        }
        delegate.onOpen(db);
    }

    // create tables, drop tables, created, opened, before / after migration, validate
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);
        public abstract void dropAllTables(SupportSQLiteDatabase db);
        public abstract void onCreate(SupportSQLiteDatabase db);
        public abstract void onOpen(SupportSQLiteDatabase db);
        public abstract void onPreMigrate(SupportSQLiteDatabase db);
        public abstract void onPostMigrate(SupportSQLiteDatabase db);
        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean valid, String expectedFound) {
            isValid = valid;
            expectedFoundMsg = expectedFound;
        }
    }
}
