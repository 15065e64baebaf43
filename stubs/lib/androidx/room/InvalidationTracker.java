// Stand-in for Room's InvalidationTracker: temp triggers flag written tables; after a write transaction the live lists on them re-query.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    public final InvalidationLiveDataContainer mInvalidationLiveDataContainer;
    public final Map<String, Integer> mTableIdLookup = new HashMap<>(); // lower-case table name -> id
    final String[] names, triggerTables;
    final Map<String, Set<String>> viewTables;
    final List<RoomTrackingLiveData<?>> lists = new CopyOnWriteArrayList<>();

    public InvalidationTracker(RoomDatabase db, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        mInvalidationLiveDataContainer = new InvalidationLiveDataContainer(db);
        this.viewTables = viewTables;
        names = new String[tables.length];
        triggerTables = new String[tables.length];
        for (int x = 0; x < tables.length; x++) {
            names[x] = tables[x].toLowerCase(Locale.US);
            mTableIdLookup.put(names[x], x);
            triggerTables[x] = shadowTables.getOrDefault(tables[x], tables[x]);
        }
    }

    // view names become the tables they read
    public String[] resolveViews(String[] tables) {
        Set<String> r = new HashSet<>();
        for (String t : tables) {
            Set<String> v = viewTables.get(t.toLowerCase(Locale.US));
            if (v != null) r.addAll(v);
            else r.add(t);
        }
        return r.toArray(new String[0]);
    }

    /**
     * The list is held strongly here and is never removed. Room instead wraps each observer in a
     * weak reference, so observers nobody uses any more are dropped.
     */
    void addWeakObserver(RoomTrackingLiveData<?> list) {
        lists.add(list);
    }

    // on open: the log table and one trigger per table and write kind
    void internalInit(SQLiteDatabase db) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        // Triggers are made for every table as soon as the database opens. Room creates them only
        // for tables that some observer is watching.
        for (int x = 0; x < names.length; x++) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(" + x + ", 0)");
            for (String op : new String[] {"INSERT", "UPDATE", "DELETE"}) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + triggerTables[x] + "_" + op
                        + "` AFTER " + op + " ON `" + triggerTables[x] + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = "
                        + x + " AND invalidated = 0; END");
            }
        }
    }

    // after a transaction: read and reset the flags, then wake the live lists on those tables
    void refreshVersionsSync(SQLiteDatabase db) {
        Set<String> changed = new HashSet<>();
        db.beginTransaction();
        try {
            try (Cursor q = db.rawQuery("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1", null)) {
                while (q.moveToNext()) changed.add(names[q.getInt(0)]);
            }
            if (!changed.isEmpty()) db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (RoomTrackingLiveData<?> list : lists) {
            for (String t : list.tables) {
                if (changed.contains(t.toLowerCase(Locale.US))) {
                    list.onInvalidated();
                    break;
                }
            }
        }
    }
}
