package com.cynoria.tv.database;

import android.content.Context;

import app.history.ContinueWatchingDao;
import app.history.ContinueWatchingDaoApi;

import c.w.g_2;
import c.w.i_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ContinueWatchingDatabase_Impl extends ContinueWatchingDatabase {
    /**
     * Volatile so that the unlocked read in continueWatchingDao() sees a fully built DAO published
     * by another thread.
     */
    public volatile ContinueWatchingDaoApi _continueWatchingDao;

    // Builds the open helper for schema version 3
    @Override
    public c.y.a.c_2 f(c.w.a configuration) {
        // The identity string written into room_master_table below is the same literal passed
        // after this callback, so change both together whenever the schema changes.
        i_2 _openCallback = new i_2(configuration, new i_2.a(3) {
            // Creates all tables
            @Override
            public void a(c.y.a.b_2 _db) {
                c.y.a.f.a _db_1 = (c.y.a.f.a) _db;
                // content_id is the primary key, so there is one row per content. Progress and
                // position may not be null. Any change here must also be made in the expected
                // layout in g().
                _db_1.b.execSQL("CREATE TABLE IF NOT EXISTS `continue_watching` (`content_id` TEXT NOT NULL, `name` TEXT, `image_url` TEXT, `progress` REAL NOT NULL, `position` INTEGER NOT NULL, `stream_url` TEXT, `type` TEXT, `v_type` TEXT, PRIMARY KEY(`content_id`))");
                c.y.a.f.a _db_2 = (c.y.a.f.a) _db;
                _db_2.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single identity row, so running this
                // again replaces the row instead of adding a second one.
                _db_2.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c24997d829055c1e4a1d4f0112e96ff0')");
            }

            // Drops all tables
            @Override
            public void b(c.y.a.b_2 _db) {
                c.y.a.f.a _db_3 = (c.y.a.f.a) _db;
                // Only continue_watching is dropped, and every saved row is lost with it.
                _db_3.b.execSQL("DROP TABLE IF EXISTS `continue_watching`");
                // The loop only checks each registered callback and calls none of them; a null
                // entry throws NullPointerException.
                if (ContinueWatchingDatabase_Impl.this.h != null) {
                    int size = ContinueWatchingDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ContinueWatchingDatabase_Impl.this.h.get(i));
                    }
                }
            }

            // Like the drop path, this checks each callback for null and invokes none of them.
            @Override
            public void c(c.y.a.b_2 _db) {
                if (ContinueWatchingDatabase_Impl.this.h != null) {
                    int size = ContinueWatchingDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ContinueWatchingDatabase_Impl.this.h.get(i));
                    }
                }
            }

            // Stores the opened database and notifies the registered callbacks
            @Override
            public void d(c.y.a.b_2 _db) {
                // The database is recorded before i(_db) and the callbacks run, so anything
                // reading a_4 during those calls already finds it.
                ContinueWatchingDatabase_Impl.this.a_4 = _db;
                ContinueWatchingDatabase_Impl.this.i(_db);
                if (ContinueWatchingDatabase_Impl.this.h != null) {
                    int size = ContinueWatchingDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ContinueWatchingDatabase_Impl.this.h.get(i).a(_db);
                    }
                }
            }

            @Override
            public void f(c.y.a.b_2 _db) {
                c.w.p.b_2.a(_db);
            }

            // Compares the expected table layout with the one found on disk
            @Override
            public i_2.b_2 g(c.y.a.b_2 _db) {
                // The capacity of 8 matches the eight columns created above.
                HashMap<String, c.w.p.c_2.a> _columnsContinueWatching = new HashMap<>(8);
                // Only content_id has primary-key position 1, matching PRIMARY KEY(`content_id`).
                // The true flags line up with the NOT NULL columns: content_id, progress and
                // position.
                _columnsContinueWatching.put("content_id", new c.w.p.c_2.a("content_id", "TEXT", true, 1, null, 1));
                _columnsContinueWatching.put("name", new c.w.p.c_2.a("name", "TEXT", false, 0, null, 1));
                _columnsContinueWatching.put("image_url", new c.w.p.c_2.a("image_url", "TEXT", false, 0, null, 1));
                _columnsContinueWatching.put("progress", new c.w.p.c_2.a("progress", "REAL", true, 0, null, 1));
                _columnsContinueWatching.put("position", new c.w.p.c_2.a("position", "INTEGER", true, 0, null, 1));
                _columnsContinueWatching.put("stream_url", new c.w.p.c_2.a("stream_url", "TEXT", false, 0, null, 1));
                _columnsContinueWatching.put("type", new c.w.p.c_2.a("type", "TEXT", false, 0, null, 1));
                _columnsContinueWatching.put("v_type", new c.w.p.c_2.a("v_type", "TEXT", false, 0, null, 1));
                // These sets stay empty because the CREATE statement declares no foreign keys or
                // indices; adding either means adding it here too.
                HashSet<c.w.p.c_2.b_2> _foreignKeysContinueWatching = new HashSet<>(0);
                HashSet<c.w.p.c_2.d_2> _indicesContinueWatching = new HashSet<>(0);
                c.w.p.c_2 _infoContinueWatching = new c.w.p.c_2("continue_watching", _columnsContinueWatching, _foreignKeysContinueWatching, _indicesContinueWatching);
                c.w.p.c_2 _existingContinueWatching = c.w.p.c_2.a(_db, "continue_watching");
                // Any difference in columns, types, nullability or key fails validation, and the
                // message carries both layouts for diagnosis.
                if (!_infoContinueWatching.equals(_existingContinueWatching)) {
                    return new i_2.b_2(false, "continue_watching(com.cynoria.tv.database.ContinueWatchingModel).\n Expected:\n" + _infoContinueWatching + "\n Found:\n" + _existingContinueWatching);
                }
                return new i_2.b_2(true, null);
            }

            @Override
            public void e(c.y.a.b_2 _db) {}
        }, "c24997d829055c1e4a1d4f0112e96ff0", "f1e8dddeaabaefbcfa9a3672dbb7c3cb");
        Context context = configuration.b;
        String name = configuration.c;
        // This fails before any SQLite configuration is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        c.y.a.c_2.b_2 _sqliteConfig = new c.y.a.c_2.b_2(context, name, _openCallback, false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public g_2 e() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // No shadow or view tables exist, so continue_watching is the only table named here.
        return new g_2(this, _shadowTablesMap, _viewTables, "continue_watching");
    }

    @Override
    public ContinueWatchingDaoApi continueWatchingDao() {
        ContinueWatchingDaoApi continueWatchingDataAccess;
        // The fast path reads without locking; the volatile field makes this safe to do.
        if (this._continueWatchingDao != null) {
            return this._continueWatchingDao;
        }
        // The second null check under the lock ensures that only one ContinueWatchingDao is ever
        // created, even when threads race past the first check.
        synchronized (this) {
            if (this._continueWatchingDao == null) {
                this._continueWatchingDao = new ContinueWatchingDao(this);
            }
            continueWatchingDataAccess = this._continueWatchingDao;
        }
        return continueWatchingDataAccess;
    }
}
