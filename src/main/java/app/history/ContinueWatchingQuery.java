package app.history;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the given query into ContinueWatchingItem objects. The repository uses it as
 * the callable behind its live list.
 */
public class ContinueWatchingQuery implements Callable {
    public final c.w.j query;

    public final ContinueWatchingDao dao;

    public ContinueWatchingQuery(ContinueWatchingDao dao, c.w.j queryApi) {
        this.dao = dao;
        this.query = queryApi;
    }

    @SuppressWarnings("deprecation")
    public List<ContinueWatchingItem> call() throws Exception {
        Cursor cursor = c.w.p.b_2.b(this.dao.database, this.query, false, null);
        try {
            // Indices are looked up by name once, before the loop, so the mapping does not depend
            // on the column order SELECT * returns.
            int contentIdIndex = c.u.a.v(cursor, "content_id");
            int nameIndex = c.u.a.v(cursor, "name");
            int imageUrlIndex = c.u.a.v(cursor, "image_url");
            int progressIndex = c.u.a.v(cursor, "progress");
            int positionIndex = c.u.a.v(cursor, "position");
            int streamUrlIndex = c.u.a.v(cursor, "stream_url");
            int typeIndex = c.u.a.v(cursor, "type");
            int vTypeIndex = c.u.a.v(cursor, "v_type");
            // The list is presized to the row count. An empty table gives an empty list, never
            // null.
            ArrayList<ContinueWatchingItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContinueWatchingItem continueWatchingItem = new ContinueWatchingItem();
                continueWatchingItem.contentId = cursor.getString(contentIdIndex);
                continueWatchingItem.name = cursor.getString(nameIndex);
                continueWatchingItem.imageUrl = cursor.getString(imageUrlIndex);
                continueWatchingItem.progress = cursor.getFloat(progressIndex);
                continueWatchingItem.position = cursor.getLong(positionIndex);
                continueWatchingItem.streamUrl = cursor.getString(streamUrlIndex);
                continueWatchingItem.type = cursor.getString(typeIndex);
                continueWatchingItem.vType = cursor.getString(vTypeIndex);
                result.add(continueWatchingItem);
            }
            return result;
        } finally {
            // Closing in finally means a failure while mapping a row does not leave the cursor
            // open.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Every call uses the same query object, so its j() runs only when this callable is
        // collected, not after each read.
        this.query.j();
    }
}
