/*
 * Room database base class that exposes the continue-watching DAO and has a public static instance
 * field.
 */
package com.cynoria.tv.database;

import app.history.ContinueWatchingDaoApi;

import androidx.room.RoomDatabase;

public abstract class ContinueWatchingDatabase extends RoomDatabase {
    public static ContinueWatchingDatabase instance;

    public abstract ContinueWatchingDaoApi continueWatchingDao();
}
