/*
 * Room implementation of the continue-watching database. createOpenHelper wraps a delegate that
 * creates, drops and validates the single continue_watching table, and stores the open database.
 * It hands the configuration to the configured SQLite open-helper factory.
 * createInvalidationTracker watches only that table. continueWatchingDao creates one DAO per
 * database on first use and returns the same DAO on later calls.
 */
package com.cynoria.tv.database;

import android.content.Context;

import app.history.ContinueWatchingDao;
import app.history.ContinueWatchingDaoApi;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ContinueWatchingDatabase_Impl extends ContinueWatchingDatabase {
    /**
     * Volatile, so a DAO set inside the synchronized block is seen by threads that take the
     * unlocked fast path in continueWatchingDao.
     */
    public volatile ContinueWatchingDaoApi _continueWatchingDao;

    // Builds the open helper for schema version 3
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first string after the delegate is the same identity hash that createAllTables
        // writes into room_master_table, so the two must be changed together.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            // Creates all tables
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                FrameworkSQLiteDatabase _db_1 = (FrameworkSQLiteDatabase) _db;
                // content_id is the primary key, so there is one row per content. Progress and
                // position may not be null. Any change here must also be made in the expected
                // layout in onValidateSchema().
                _db_1.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `continue_watching` (`content_id` TEXT NOT NULL, `name` TEXT, `image_url` TEXT, `progress` REAL NOT NULL, `position` INTEGER NOT NULL, `stream_url` TEXT, `type` TEXT, `v_type` TEXT, PRIMARY KEY(`content_id`))");
                FrameworkSQLiteDatabase _db_2 = (FrameworkSQLiteDatabase) _db;
                // INSERT OR REPLACE on the fixed id 42 keeps one identity row, even if this runs
                // again.
                _db_2.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db_2.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c24997d829055c1e4a1d4f0112e96ff0')");
            }

            // Drops all tables
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                FrameworkSQLiteDatabase _db_3 = (FrameworkSQLiteDatabase) _db;
                // Only continue_watching is dropped; room_master_table stays. The loop below only
                // checks that each registered callback is non-null, and throws
                // NullPointerException on a null entry.
                _db_3.mDelegate.execSQL("DROP TABLE IF EXISTS `continue_watching`");
                if (ContinueWatchingDatabase_Impl.this.mCallbacks != null) {
                    int size = ContinueWatchingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ContinueWatchingDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (ContinueWatchingDatabase_Impl.this.mCallbacks != null) {
                    int size = ContinueWatchingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ContinueWatchingDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Stores the opened database and notifies the registered callbacks
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is recorded before internalInitInvalidationTracker(_db) and the callbacks run, so anything
                // reading mDatabase during those calls already finds it.
                ContinueWatchingDatabase_Impl.this.mDatabase = _db;
                ContinueWatchingDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // Callbacks run in list order, and each one receives the same database.
                if (ContinueWatchingDatabase_Impl.this.mCallbacks != null) {
                    int size = ContinueWatchingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ContinueWatchingDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected table layout with the one found on disk
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsContinueWatching = new HashMap<>(8);
                // The Column arguments are name, type, not-null, primary-key position, default
                // value and created-from. content_id is not null and is key column 1, while
                // position 0 on the others puts them outside the key. This matches the CREATE
                // TABLE statement.
                _columnsContinueWatching.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 1, null, 1));
                _columnsContinueWatching.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsContinueWatching.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                _columnsContinueWatching.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
                _columnsContinueWatching.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsContinueWatching.put("stream_url", new TableInfo.Column("stream_url", "TEXT", false, 0, null, 1));
                _columnsContinueWatching.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsContinueWatching.put("v_type", new TableInfo.Column("v_type", "TEXT", false, 0, null, 1));
                // The expected layout has no foreign keys and no indices, so an index found on
                // disk makes the comparison below fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysContinueWatching = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesContinueWatching = new HashSet<>(0);
                TableInfo _infoContinueWatching = new TableInfo("continue_watching", _columnsContinueWatching, _foreignKeysContinueWatching, _indicesContinueWatching);
                TableInfo _existingContinueWatching = TableInfo.read(_db, "continue_watching");
                if (!_infoContinueWatching.equals(_existingContinueWatching)) {
                    // The failure message puts the expected and found layouts one after the other.
                    return new RoomOpenHelper.ValidationResult(false, "continue_watching(com.cynoria.tv.database.ContinueWatchingModel).\n Expected:\n" + _infoContinueWatching + "\n Found:\n" + _existingContinueWatching);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {}
        }, "c24997d829055c1e4a1d4f0112e96ff0", "f1e8dddeaabaefbcfa9a3672dbb7c3cb");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context fails here, before any SQLite helper exists; name is passed on unchecked.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker watches only continue_watching.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "continue_watching");
    }

    @Override
    public ContinueWatchingDaoApi continueWatchingDao() {
        ContinueWatchingDaoApi continueWatchingDataAccess;
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (this._continueWatchingDao != null) {
            return this._continueWatchingDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null do not each create a
            // DAO.
            if (this._continueWatchingDao == null) {
                this._continueWatchingDao = new ContinueWatchingDao(this);
            }
            // Read into a local while the lock is held, so the value returned is the one this
            // block saw.
            continueWatchingDataAccess = this._continueWatchingDao;
        }
        return continueWatchingDataAccess;
    }
}
