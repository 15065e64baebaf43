/*
 * Opens the single continue_watching database, exposes the table's full contents as LiveData that
 * refreshes when the table changes, and offers AsyncTasks for each write and for a lookup by id.
 * The constructor builds the database at most once under a class lock, then wraps a
 * ContinueWatchingQuery in a RoomTrackingLiveData. The tasks cast the DAO to ContinueWatchingDao
 * to reach its adapters and database, so continueWatchingDao() must return that class. Every task
 * calls assertNotMainThread, so each one must run through execute rather than by calling
 * doInBackground on the UI thread.
 */
package app.history;

import android.app.Application;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import androidx.room.InvalidationLiveDataContainer;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomTrackingLiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.cynoria.tv.database.ContinueWatchingDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContinueWatchingRepository {
    
    /**
     * Emits the whole table as a list; Room recomputes it when it becomes active and after changes
     * to continue_watching.
     */
    public LiveData<List<ContinueWatchingItem>> items;
    
    /**
     * Typed as the interface but always cast to ContinueWatchingDao before use, both here and in
     * every task.
     */
    public ContinueWatchingDaoApi dao;
    
    public ContinueWatchingRepository(Application application) {
        
        ContinueWatchingDatabase db;
        // The shared database instance is created on first use.
        synchronized (ContinueWatchingDatabase.class) {
            if (ContinueWatchingDatabase.instance == null) {
                RoomDatabase.Builder builder = Room.databaseBuilder(application.getApplicationContext(), ContinueWatchingDatabase.class, "cynoria_continue_watching_db");
                // With migration not required, a version change that has no migration drops and
                // recreates the tables instead of throwing, so saved rows are lost on such an
                // upgrade.
                builder.mRequireMigration = false;
                // A downgrade likewise recreates the database rather than failing to open.
                builder.mAllowDestructiveMigrationOnDowngrade = true;
                ContinueWatchingDatabase.instance = (ContinueWatchingDatabase) builder.build();
            }
            // Read inside the lock, so a thread that lost the race sees the instance the winner
            // built.
            db = ContinueWatchingDatabase.instance;
        }
        dao = db.continueWatchingDao();
        
        // Live query over the whole continue_watching table.
        ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
        // Zero bind arguments; the callable keeps this query object for as long as the LiveData
        // lives.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from continue_watching", 0);
        InvalidationTracker tracker = continueWatchingDao.database.mInvalidationTracker;
        String[] tableNames = {"continue_watching"};
        ContinueWatchingQuery callable = new ContinueWatchingQuery(continueWatchingDao, query);
        InvalidationLiveDataContainer container = tracker.mInvalidationLiveDataContainer;
        // Any views in the list are expanded to the tables behind them. Each resulting name is
        // then checked case-insensitively against the tracker's known tables, and an unknown name
        // makes construction fail.
        String[] resolvedTableNames = tracker.resolveViews(tableNames);
        for (String tableName : resolvedTableNames) {
            if (!tracker.mTableIdLookup.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        // false means the callable is not run inside a transaction.
        items = new RoomTrackingLiveData<>(container.mDatabase, container, false, callable, resolvedTableNames);
        
    }
    
    /**
     * Inserts item[0] only: extra items passed to execute are ignored, and starting it with none
     * throws ArrayIndexOutOfBoundsException.
     */
    public static class InsertTask extends AsyncTask<ContinueWatchingItem, Void, Void> {
        
        public ContinueWatchingDaoApi dao;
        
        public InsertTask(ContinueWatchingDaoApi dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(ContinueWatchingItem... item) {
            ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
            continueWatchingDao.database.assertNotMainThread();
            continueWatchingDao.database.beginTransaction();
            try {
                continueWatchingDao.insertionAdapter.insert(item[0]);
                // setTransactionSuccessful() is reached only when the write did not throw. endTransaction() runs in finally on both
                // paths.
                continueWatchingDao.database.setTransactionSuccessful();
            } finally {
                continueWatchingDao.database.endTransaction();
            }
            Log.e("123", "Inserted");
            return null;
        }
    }
    
    /**
     * Overwrites every column of the row matching item[0].contentId; if no such row exists,
     * nothing changes and no row is added.
     */
    public static class UpdateTask extends AsyncTask<ContinueWatchingItem, Void, Void> {
        
        public ContinueWatchingDaoApi dao;
        
        public UpdateTask(ContinueWatchingDaoApi dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(ContinueWatchingItem... item) {
            ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
            continueWatchingDao.database.assertNotMainThread();
            continueWatchingDao.database.beginTransaction();
            try {
                continueWatchingDao.updateAdapter.handle(item[0]);
                continueWatchingDao.database.setTransactionSuccessful();
            } finally {
                continueWatchingDao.database.endTransaction();
            }
            Log.e("123", "updated: " + item[0].position);
            
            return null;
        }
    }
    
    /**
     * Removes the row whose content_id equals item[0].contentId; the item's other fields are not
     * read.
     */
    public static class DeleteTask extends AsyncTask<ContinueWatchingItem, Void, Void> {
        
        public ContinueWatchingDaoApi dao;
        
        public DeleteTask(ContinueWatchingDaoApi dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(ContinueWatchingItem... item) {
            ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
            continueWatchingDao.database.assertNotMainThread();
            continueWatchingDao.database.beginTransaction();
            try {
                continueWatchingDao.deletionAdapter.handle(item[0]);
                continueWatchingDao.database.setTransactionSuccessful();
            } finally {
                continueWatchingDao.database.endTransaction();
            }
            return null;
        }
    }
    
    /**
     * Empties the whole table and takes no arguments.
     */
    public static class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        
        public ContinueWatchingDaoApi dao;
        
        public DeleteAllTask(ContinueWatchingDaoApi dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(Void... voids) {
            ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
            continueWatchingDao.database.assertNotMainThread();
            // The statement is taken before beginTransaction(), so the failure path must hand it back through
            // release(statement) before rethrowing.
            FrameworkSQLiteStatement statement = continueWatchingDao.clearStatement.acquire();
            continueWatchingDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                continueWatchingDao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                continueWatchingDao.database.endTransaction();
                continueWatchingDao.clearStatement.release(statement);
                throw e;
            }
            // On success, endTransaction runs here rather than in a finally, because the catch
            // branch has already ended the transaction itself before rethrowing.
            continueWatchingDao.database.endTransaction();
            // Release the shared statement once it has been used.
            SharedSQLiteStatement clearStatement = continueWatchingDao.clearStatement;
            // Matches what release(statement) does: the lock is cleared only when this is the
            // shared cached statement, while a separately created one is left alone.
            if (statement == clearStatement.mStmt) {
                clearStatement.mLock.set(false);
            }
            return null;
        }
    }
    
    /**
     * Returns the rows for one id as the string gson.toJson builds from the result list. An unknown id
     * yields that of an empty list.
     */
    public static class GetByIdTask extends AsyncTask<String, Void, String> {
        
        public ContinueWatchingDaoApi dao;
        
        public GetByIdTask(ContinueWatchingDaoApi dao) {
            this.dao = dao;
        }
        
        @Override
        public String doInBackground(String... id) {
            Gson gson = new Gson();
            String contentId = id[0];
            ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from continue_watching where `Content_ID`=?", 1);
            // A null id binds NULL, which equality never matches, so the result is an empty list.
            if (contentId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, contentId);
            }
            continueWatchingDao.database.assertNotMainThread();
            Cursor cursor = DBUtil.query(continueWatchingDao.database, query, false, null);
            ArrayList<ContinueWatchingItem> videos;
            try {
                int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_url");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int vTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v_type");
                videos = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ContinueWatchingItem item = new ContinueWatchingItem();
                    item.contentId = cursor.getString(contentIdIndex);
                    item.name = cursor.getString(nameIndex);
                    item.imageUrl = cursor.getString(imageUrlIndex);
                    item.progress = cursor.getFloat(progressIndex);
                    item.position = cursor.getLong(positionIndex);
                    item.streamUrl = cursor.getString(streamUrlIndex);
                    item.type = cursor.getString(typeIndex);
                    item.vType = cursor.getString(vTypeIndex);
                    videos.add(item);
                }
            } finally {
                cursor.close();
                // Unlike ContinueWatchingQuery, this query is used once, so release() runs right after
                // the cursor closes.
                query.release();
            }
            // Gson writes the list as a JSON array of objects keyed by the item's field names,
            // such as contentId and vType, and leaves out null fields by default.
            return gson.toJson(videos);
        }
    }
    
}
