// Stand-in for Room's DatabaseConfiguration: open-helper factory, context, file name and migration flags.
package androidx.room;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's own class also holds migrations, callbacks and executors, while this stub keeps only
 * these five settings.
 */
public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    public final boolean requireMigration; // migration required
    public final boolean allowDestructiveMigrationOnDowngrade; // destructive migration allowed on downgrade

    public DatabaseConfiguration(SupportSQLiteOpenHelper.Factory factory, Context context, String name, boolean requireMigration, boolean destructiveDowngrade) {
        sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
        this.requireMigration = requireMigration;
        allowDestructiveMigrationOnDowngrade = destructiveDowngrade;
    }
}
