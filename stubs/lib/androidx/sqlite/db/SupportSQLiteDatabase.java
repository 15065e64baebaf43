// Stand-in for SupportSQLiteDatabase; the one implementation is FrameworkSQLiteDatabase.
package androidx.sqlite.db;

/**
 * No methods are declared here, while the real interface carries query, execSQL and transaction
 * calls.
 */
public interface SupportSQLiteDatabase {
}
