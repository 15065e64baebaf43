/*
 * Holds the prepared SQL that writes rows of the continue_watching table: an insert that replaces
 * on conflict, a delete and a full-row update both matched on content_id, and a statement that
 * empties the table. Each adapter's bind copies an item's fields into the numbered ? placeholders
 * of its createQuery text, so the bind indexes must follow the column order written there. The
 * fields are public because ContinueWatchingRepository's tasks and ContinueWatchingQuery use them
 * directly: they take the database for transactions and reads, then run an adapter or the clear
 * statement.
 */
package app.history;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class ContinueWatchingDao implements ContinueWatchingDaoApi {
    /**
     * The database every statement below is compiled against; callers also use it for
     * assertNotMainThread, transactions and cursor queries.
     */
    public final RoomDatabase database;

    /**
     * Used by InsertTask through insert(item), which binds all eight columns.
     */
    public final EntityInsertionAdapter<ContinueWatchingItem> insertionAdapter;

    /**
     * Used by DeleteTask through handle(item); only contentId is read from the item.
     */
    public final EntityDeletionOrUpdateAdapter<ContinueWatchingItem> deletionAdapter;

    /**
     * Used by UpdateTask through handle(item), which rewrites every column of the row whose
     * content_id matches the item's.
     */
    public final EntityDeletionOrUpdateAdapter<ContinueWatchingItem> updateAdapter;

    /**
     * Shared no-argument statement that DeleteAllTask acquires, runs and hands back, so one
     * compiled DELETE is reused across calls.
     */
    public final SharedSQLiteStatement clearStatement;

    @SuppressWarnings({"unchecked", "deprecation"})
    public ContinueWatchingDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ContinueWatchingItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with a unique or primary key constraint is
                // removed before the new one goes in, instead of the insert failing.
                return "INSERT OR REPLACE INTO `continue_watching` (`content_id`,`name`,`image_url`,`progress`,`position`,`stream_url`,`type`,`v_type`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement supportSQLiteStatement, ContinueWatchingItem continueWatchingItem) {
                // Index 1 is content_id, the first column listed. Each nullable String is bound as
                // SQL NULL when absent, because bindString rejects a null value.
                if (continueWatchingItem.contentId == null) {
                    supportSQLiteStatement.mDelegate.bindNull(1);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(1, continueWatchingItem.contentId);
                }
                if (continueWatchingItem.name == null) {
                    supportSQLiteStatement.mDelegate.bindNull(2);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(2, continueWatchingItem.name);
                }
                if (continueWatchingItem.imageUrl == null) {
                    supportSQLiteStatement.mDelegate.bindNull(3);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(3, continueWatchingItem.imageUrl);
                }
                // The float progress widens to double because the bind API has no float variant;
                // for example 0.1f is stored as its double widening and comes back as 0.1f through
                // getFloat.
                supportSQLiteStatement.mDelegate.bindDouble(4, (double) continueWatchingItem.progress);
                // The primitive position can never be null, so it is bound without a check.
                supportSQLiteStatement.mDelegate.bindLong(5, continueWatchingItem.position);
                if (continueWatchingItem.streamUrl == null) {
                    supportSQLiteStatement.mDelegate.bindNull(6);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(6, continueWatchingItem.streamUrl);
                }
                if (continueWatchingItem.type == null) {
                    supportSQLiteStatement.mDelegate.bindNull(7);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(7, continueWatchingItem.type);
                }
                if (continueWatchingItem.vType == null) {
                    supportSQLiteStatement.mDelegate.bindNull(8);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(8, continueWatchingItem.vType);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ContinueWatchingItem>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `continue_watching` WHERE `content_id` = ?";
            }

            @Override
            public void bind(FrameworkSQLiteStatement supportSQLiteStatement, ContinueWatchingItem continueWatchingItem) {
                // A null contentId is bound as NULL, and content_id = NULL is never true in SQL,
                // so such an item deletes nothing.
                if (continueWatchingItem.contentId == null) {
                    supportSQLiteStatement.mDelegate.bindNull(1);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(1, continueWatchingItem.contentId);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContinueWatchingItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement; an item whose
                // content_id has no row updates zero rows without error.
                return "UPDATE OR ABORT `continue_watching` SET `content_id` = ?,`name` = ?,`image_url` = ?,`progress` = ?,`position` = ?,`stream_url` = ?,`type` = ?,`v_type` = ? WHERE `content_id` = ?";
            }

            @Override
            public void bind(FrameworkSQLiteStatement supportSQLiteStatement, ContinueWatchingItem continueWatchingItem) {
                if (continueWatchingItem.contentId == null) {
                    supportSQLiteStatement.mDelegate.bindNull(1);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(1, continueWatchingItem.contentId);
                }
                if (continueWatchingItem.name == null) {
                    supportSQLiteStatement.mDelegate.bindNull(2);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(2, continueWatchingItem.name);
                }
                if (continueWatchingItem.imageUrl == null) {
                    supportSQLiteStatement.mDelegate.bindNull(3);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(3, continueWatchingItem.imageUrl);
                }
                supportSQLiteStatement.mDelegate.bindDouble(4, (double) continueWatchingItem.progress);
                supportSQLiteStatement.mDelegate.bindLong(5, continueWatchingItem.position);
                if (continueWatchingItem.streamUrl == null) {
                    supportSQLiteStatement.mDelegate.bindNull(6);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(6, continueWatchingItem.streamUrl);
                }
                if (continueWatchingItem.type == null) {
                    supportSQLiteStatement.mDelegate.bindNull(7);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(7, continueWatchingItem.type);
                }
                if (continueWatchingItem.vType == null) {
                    supportSQLiteStatement.mDelegate.bindNull(8);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(8, continueWatchingItem.vType);
                }
                // Index 9 is the WHERE placeholder, so content_id is set to the same value it is
                // matched by; as with delete, a null id matches no row.
                if (continueWatchingItem.contentId == null) {
                    supportSQLiteStatement.mDelegate.bindNull(9);
                } else {
                    supportSQLiteStatement.mDelegate.bindString(9, continueWatchingItem.contentId);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is removed.
                return "DELETE FROM continue_watching";
            }
        };
    }

}
