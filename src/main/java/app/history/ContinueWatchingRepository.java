package app.history;

import android.app.Application;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import c.w.g_2;
import c.w.h_2;
import c.w.j;
import c.w.k;
import c.w.m;

import com.cynoria.tv.database.ContinueWatchingDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContinueWatchingRepository {
    
    public LiveData<List<ContinueWatchingItem>> items;
    
    public ContinueWatchingDaoApi dao;
    
    public ContinueWatchingRepository(Application application) {
        new ArrayList<>();
        
        ContinueWatchingDatabase db;
        // The shared database instance is created on first use.
        synchronized (ContinueWatchingDatabase.class) {
            // The class lock ensures two repositories built at once still share one database
            // instance.
            if (ContinueWatchingDatabase.instance == null) {
                h_2.a builder = c.u.a.q(application.getApplicationContext(), ContinueWatchingDatabase.class, "cynoria_continue_watching_db");
                builder.i = false;
                builder.j = true;
                ContinueWatchingDatabase.instance = (ContinueWatchingDatabase) builder.b();
            }
            db = ContinueWatchingDatabase.instance;
        }
        dao = db.continueWatchingDao();
        
        // Live query over the whole continue_watching table.
        ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
        j query = j.e("SELECT * from continue_watching", 0);
        g_2 tracker = continueWatchingDao.database.e;
        String[] tableNames = {"continue_watching"};
        ContinueWatchingQuery callable = new ContinueWatchingQuery(continueWatchingDao, query);
        c.w.f_2 container = tracker.i;
        String[] resolvedTableNames = tracker.d(tableNames);
        for (String tableName : resolvedTableNames) {
            // Names are lowercased with Locale.US so the check does not depend on the device
            // locale, for example Turkish dotted and dotless i.
            if (!tracker.a_4.containsKey(tableName.toLowerCase(Locale.US))) {
                // This fails before any live list is built if a watched table name is unknown.
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        items = new k<>(container.b, container, false, callable, resolvedTableNames);
        
    }
    
    /**
     * Writes only item[0]. Further arguments are ignored, and a call with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static class InsertTask extends AsyncTask<ContinueWatchingItem, Void, Void> {
        
        public ContinueWatchingDaoApi dao;
        
        public InsertTask(ContinueWatchingDaoApi dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(ContinueWatchingItem... item) {
            // The cast assumes this DAO class. Any other ContinueWatchingDaoApi implementation
            // fails here with ClassCastException.
            ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
            continueWatchingDao.database.b();
            continueWatchingDao.database.c();
            try {
                continueWatchingDao.insertionAdapter.e(item[0]);
                // l() is reached only when the write did not throw. g() runs in finally on both
                // paths.
                continueWatchingDao.database.l();
            } finally {
                continueWatchingDao.database.g();
            }
            Log.e("123", "Inserted");
            return null;
        }
    }
    
    /**
     * Update matches on contentId, so an item whose id has no row changes nothing.
     */
    public static class UpdateTask extends AsyncTask<ContinueWatchingItem, Void, Void> {
        
        public ContinueWatchingDaoApi dao;
        
        public UpdateTask(ContinueWatchingDaoApi dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(ContinueWatchingItem... item) {
            ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
            continueWatchingDao.database.b();
            continueWatchingDao.database.c();
            try {
                continueWatchingDao.updateAdapter.e(item[0]);
                continueWatchingDao.database.l();
            } finally {
                continueWatchingDao.database.g();
            }
            Log.e("123", "updated: " + item[0].position);
            
            return null;
        }
    }
    
    /**
     * Deletes the row with item[0]'s contentId. Its other fields are ignored.
     */
    public static class DeleteTask extends AsyncTask<ContinueWatchingItem, Void, Void> {
        
        public ContinueWatchingDaoApi dao;
        
        public DeleteTask(ContinueWatchingDaoApi dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(ContinueWatchingItem... item) {
            ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
            continueWatchingDao.database.b();
            continueWatchingDao.database.c();
            try {
                continueWatchingDao.deletionAdapter.e(item[0]);
                continueWatchingDao.database.l();
            } finally {
                continueWatchingDao.database.g();
            }
            return null;
        }
    }
    
    public static class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        
        public ContinueWatchingDaoApi dao;
        
        public DeleteAllTask(ContinueWatchingDaoApi dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(Void... voids) {
            ContinueWatchingDao continueWatchingDao = (ContinueWatchingDao) dao;
            continueWatchingDao.database.b();
            // The statement is taken before c(), so the failure path must hand it back through
            // c(statement) before rethrowing.
            c.y.a.f.f_2 statement = continueWatchingDao.clearStatement.a();
            continueWatchingDao.database.c();
            try {
                statement.c();
                continueWatchingDao.database.l();
            } catch (Throwable e) {
                continueWatchingDao.database.g();
                continueWatchingDao.clearStatement.c(statement);
                throw e;
            }
            continueWatchingDao.database.g();
            // Release the shared statement once it has been used.
            m clearStatement = continueWatchingDao.clearStatement;
            if (statement == clearStatement.c_4) {
                clearStatement.a_4.set(false);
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
            // SQLite column names are case-insensitive, so `Content_ID` matches the content_id
            // column.
            j query = j.e("SELECT * from continue_watching where `Content_ID`=?", 1);
            // A null id binds NULL, and `= NULL` matches no row, so the result is empty.
            if (contentId == null) {
                query.h(1);
            } else {
                query.i(1, contentId);
            }
            continueWatchingDao.database.b();
            Cursor cursor = c.w.p.b_2.b(continueWatchingDao.database, query, false, null);
            ArrayList<ContinueWatchingItem> videos;
            try {
                int contentIdIndex = c.u.a.v(cursor, "content_id");
                int nameIndex = c.u.a.v(cursor, "name");
                int imageUrlIndex = c.u.a.v(cursor, "image_url");
                int progressIndex = c.u.a.v(cursor, "progress");
                int positionIndex = c.u.a.v(cursor, "position");
                int streamUrlIndex = c.u.a.v(cursor, "stream_url");
                int typeIndex = c.u.a.v(cursor, "type");
                int vTypeIndex = c.u.a.v(cursor, "v_type");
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
                // Unlike ContinueWatchingQuery, this query is used once, so j() runs right after
                // the cursor closes.
                query.j();
            }
            return gson.toJson(videos);
        }
    }
    
}
