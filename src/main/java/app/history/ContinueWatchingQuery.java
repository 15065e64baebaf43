/*
 * Runs the table-wide SELECT handed in by ContinueWatchingRepository and maps each cursor row into
 * a ContinueWatchingItem. RoomTrackingLiveData calls call() again whenever it recomputes after the
 * continue_watching table changes. For that reason, call() reuses the same RoomSQLiteQuery each
 * time and must not release it.
 */
package app.history;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ContinueWatchingQuery implements Callable {
    public final RoomSQLiteQuery query;

    public final ContinueWatchingDao dao;

    public ContinueWatchingQuery(ContinueWatchingDao dao, RoomSQLiteQuery queryApi) {
        this.dao = dao;
        this.query = queryApi;
    }

    @SuppressWarnings("deprecation")
    public List<ContinueWatchingItem> call() throws Exception {
        // false keeps the live cursor rather than copying it, and null passes no cancellation
        // signal. The cursor is closed in finally even when mapping throws.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are looked up by name once, before the loop; a missing column throws
            // IllegalArgumentException rather than yielding -1.
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_url");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int vTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v_type");
            // The list is sized to the row count so it never has to grow; an empty table yields an
            // empty list, not null.
            ArrayList<ContinueWatchingItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContinueWatchingItem continueWatchingItem = new ContinueWatchingItem();
                continueWatchingItem.contentId = cursor.getString(contentIdIndex);
                continueWatchingItem.name = cursor.getString(nameIndex);
                continueWatchingItem.imageUrl = cursor.getString(imageUrlIndex);
                // getFloat narrows the stored REAL value back to float.
                continueWatchingItem.progress = cursor.getFloat(progressIndex);
                continueWatchingItem.position = cursor.getLong(positionIndex);
                continueWatchingItem.streamUrl = cursor.getString(streamUrlIndex);
                continueWatchingItem.type = cursor.getString(typeIndex);
                continueWatchingItem.vType = cursor.getString(vTypeIndex);
                result.add(continueWatchingItem);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Every call uses the same query object, so its release() runs only when this callable is
        // collected, not after each read.
        this.query.release();
    }
}
