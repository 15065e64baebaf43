// Stand-in for Room's Room: the database builder entry.
package androidx.room;

import android.content.Context;

public class Room {
    /**
     * A null or blank name is accepted here, while Room's databaseBuilder throws
     * IllegalArgumentException for it.
     */
    public static RoomDatabase.Builder databaseBuilder(Context context, Class<?> klass, String name) {
        return new RoomDatabase.Builder(context, klass, name);
    }
}
