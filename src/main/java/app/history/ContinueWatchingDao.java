package app.history;

import c.w.h_2;

/**
 * Holds one SQL object per operation on continue_watching. All of them bind fields in the same
 * column order: content_id, name, image_url, progress, position, stream_url, type, v_type.
 */
public final class ContinueWatchingDao implements ContinueWatchingDaoApi {
    public final h_2 database;

    public final c.w.c_2<ContinueWatchingItem> insertionAdapter;

    public final c.w.b_2<ContinueWatchingItem> deletionAdapter;

    public final c.w.b_2<ContinueWatchingItem> updateAdapter;

    public final c.w.m clearStatement;

    @SuppressWarnings({"unchecked", "deprecation"})
    public ContinueWatchingDao(h_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new c.w.c_2<ContinueWatchingItem>(roomDatabase) {
            @Override
            public String b() {
                // With OR REPLACE, inserting an item that conflicts with an existing row on a
                // unique column overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `continue_watching` (`content_id`,`name`,`image_url`,`progress`,`position`,`stream_url`,`type`,`v_type`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(c.y.a.f.f_2 supportSQLiteStatement, ContinueWatchingItem continueWatchingItem) {
                // Parameter numbers are 1-based and must follow the column list above. Null
                // strings bind SQL NULL.
                if (continueWatchingItem.contentId == null) {
                    supportSQLiteStatement.b.bindNull(1);
                } else {
                    supportSQLiteStatement.b.bindString(1, continueWatchingItem.contentId);
                }
                if (continueWatchingItem.name == null) {
                    supportSQLiteStatement.b.bindNull(2);
                } else {
                    supportSQLiteStatement.b.bindString(2, continueWatchingItem.name);
                }
                if (continueWatchingItem.imageUrl == null) {
                    supportSQLiteStatement.b.bindNull(3);
                } else {
                    supportSQLiteStatement.b.bindString(3, continueWatchingItem.imageUrl);
                }
                // The float progress is widened to double for binding. Position is bound as a
                // 64-bit integer.
                supportSQLiteStatement.b.bindDouble(4, (double) continueWatchingItem.progress);
                supportSQLiteStatement.b.bindLong(5, continueWatchingItem.position);
                if (continueWatchingItem.streamUrl == null) {
                    supportSQLiteStatement.b.bindNull(6);
                } else {
                    supportSQLiteStatement.b.bindString(6, continueWatchingItem.streamUrl);
                }
                if (continueWatchingItem.type == null) {
                    supportSQLiteStatement.b.bindNull(7);
                } else {
                    supportSQLiteStatement.b.bindString(7, continueWatchingItem.type);
                }
                if (continueWatchingItem.vType == null) {
                    supportSQLiteStatement.b.bindNull(8);
                } else {
                    supportSQLiteStatement.b.bindString(8, continueWatchingItem.vType);
                }
            }
        };
        this.deletionAdapter = new c.w.b_2<ContinueWatchingItem>(roomDatabase) {
            @Override
            public String b() {
                // With a null contentId, `content_id = NULL` is never true in SQL, so nothing is
                // deleted.
                return "DELETE FROM `continue_watching` WHERE `content_id` = ?";
            }

            @Override
            public void d(c.y.a.f.f_2 supportSQLiteStatement, ContinueWatchingItem continueWatchingItem) {
                if (continueWatchingItem.contentId == null) {
                    supportSQLiteStatement.b.bindNull(1);
                } else {
                    supportSQLiteStatement.b.bindString(1, continueWatchingItem.contentId);
                }
            }
        };
        this.updateAdapter = new c.w.b_2<ContinueWatchingItem>(roomDatabase) {
            @Override
            public String b() {
                // There are nine parameters: 1–8 are the new values and 9 is the WHERE key.
                // content_id is rewritten with its own value, so an update cannot move a row to
                // another id. OR ABORT stops the statement on a constraint conflict.
                return "UPDATE OR ABORT `continue_watching` SET `content_id` = ?,`name` = ?,`image_url` = ?,`progress` = ?,`position` = ?,`stream_url` = ?,`type` = ?,`v_type` = ? WHERE `content_id` = ?";
            }

            @Override
            public void d(c.y.a.f.f_2 supportSQLiteStatement, ContinueWatchingItem continueWatchingItem) {
                if (continueWatchingItem.contentId == null) {
                    supportSQLiteStatement.b.bindNull(1);
                } else {
                    supportSQLiteStatement.b.bindString(1, continueWatchingItem.contentId);
                }
                if (continueWatchingItem.name == null) {
                    supportSQLiteStatement.b.bindNull(2);
                } else {
                    supportSQLiteStatement.b.bindString(2, continueWatchingItem.name);
                }
                if (continueWatchingItem.imageUrl == null) {
                    supportSQLiteStatement.b.bindNull(3);
                } else {
                    supportSQLiteStatement.b.bindString(3, continueWatchingItem.imageUrl);
                }
                supportSQLiteStatement.b.bindDouble(4, (double) continueWatchingItem.progress);
                supportSQLiteStatement.b.bindLong(5, continueWatchingItem.position);
                if (continueWatchingItem.streamUrl == null) {
                    supportSQLiteStatement.b.bindNull(6);
                } else {
                    supportSQLiteStatement.b.bindString(6, continueWatchingItem.streamUrl);
                }
                if (continueWatchingItem.type == null) {
                    supportSQLiteStatement.b.bindNull(7);
                } else {
                    supportSQLiteStatement.b.bindString(7, continueWatchingItem.type);
                }
                if (continueWatchingItem.vType == null) {
                    supportSQLiteStatement.b.bindNull(8);
                } else {
                    supportSQLiteStatement.b.bindString(8, continueWatchingItem.vType);
                }
                // This is the same contentId as parameter 1. Binding them from different values
                // would write one row's key over another.
                if (continueWatchingItem.contentId == null) {
                    supportSQLiteStatement.b.bindNull(9);
                } else {
                    supportSQLiteStatement.b.bindString(9, continueWatchingItem.contentId);
                }
            }
        };
        this.clearStatement = new c.w.m(roomDatabase) {
            @Override
            public String b() {
                // It has no WHERE clause and no parameters, so it clears every row.
                return "DELETE FROM continue_watching";
            }
        };
    }

}
