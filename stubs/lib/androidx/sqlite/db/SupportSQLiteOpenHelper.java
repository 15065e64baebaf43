// Stand-in for SupportSQLiteOpenHelper with its Configuration and Factory.
package androidx.sqlite.db;

import android.content.Context;
import androidx.room.RoomOpenHelper;

public interface SupportSQLiteOpenHelper {
    // the writable database, opened (created/upgraded) on first call
    SupportSQLiteDatabase getWritableDatabase();

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }

    final class Configuration {
        public final Context context;
        public final String name;
        public final RoomOpenHelper callback;

        /**
         * noBackupDirectory is dropped here, whereas the real Configuration keeps it for the
         * factory.
         */
        public Configuration(Context context, String name, RoomOpenHelper callback, boolean noBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
