// Stand-in for Room's TableInfo: a table's name and columns, as expected or as read by PRAGMA table_info.
package androidx.room.util;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // columns only; foreign keys and indices are not read
    public static TableInfo read(SupportSQLiteDatabase db, String table) {
        Map<String, Column> cols = new HashMap<>();
        try (Cursor q = ((FrameworkSQLiteDatabase) db).mDelegate.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (q.moveToNext()) { // cid, name, type, notnull, dflt_value, pk
                String n = q.getString(1);
                cols.put(n, new Column(n, q.getString(2), q.getInt(3) != 0, q.getInt(5), q.getString(4), 2));
            }
        }
        return new TableInfo(table, cols, new HashSet<>(), new HashSet<>());
    }

    @Override
    public boolean equals(Object o) {
        // Foreign keys and indices are left out of equality here, while Room also compares them.
        return o instanceof TableInfo && name.equals(((TableInfo) o).name) && columns.equals(((TableInfo) o).columns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    // createdFrom 1 = entity, 2 = database
    public static class Column {
        public final String name, type, defaultValue;
        public final boolean notNull;
        public final int primaryKeyPosition, createdFrom;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Column)) return false;
            Column c = (Column) o;
            // The raw type text is compared and defaultValue is ignored. Room compares the derived
            // type affinity, so INT and INTEGER match there, and it also checks default values
            // according to createdFrom.
            return name.equals(c.name) && type.equalsIgnoreCase(c.type) && notNull == c.notNull && primaryKeyPosition == c.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type.toUpperCase(), notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition
                    + ", defaultValue='" + defaultValue + "'}";
        }
    }

    public static class ForeignKey {} // never built here

    public static class Index {} // never built here
}
