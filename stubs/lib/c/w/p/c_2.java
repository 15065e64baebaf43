// Stand-in for Room's TableInfo (c.w.p.c_2): a table's name and columns, as expected or as read by PRAGMA table_info.
package c.w.p;

import android.database.Cursor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class c_2 {
    public final String name;
    public final Map<String, a> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_2> indices;

    public c_2(String name, Map<String, a> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // columns only; foreign keys and indices are not read
    public static c_2 a(c.y.a.b_2 db, String table) {
        Map<String, a> cols = new HashMap<>();
        try (Cursor q = ((c.y.a.f.a) db).b.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (q.moveToNext()) { // cid, name, type, notnull, dflt_value, pk
                String n = q.getString(1);
                cols.put(n, new a(n, q.getString(2), q.getInt(3) != 0, q.getInt(5), q.getString(4), 2));
            }
        }
        return new c_2(table, cols, new HashSet<>(), new HashSet<>());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && name.equals(((c_2) o).name) && columns.equals(((c_2) o).columns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    // Column; createdFrom 1 = entity, 2 = database
    public static class a {
        public final String name, type, defaultValue;
        public final boolean notNull;
        public final int primaryKeyPosition, createdFrom;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a)) return false;
            a c = (a) o;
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

    public static class b_2 {} // ForeignKey: never built here

    public static class d_2 {} // Index: never built here
}
