/*
 * Room database with one table of MediaHistoryEntity rows at version 1, stored under the file name
 * in DATABASE_NAME and shared as a single lazily built instance per process.
 */
package com.pelrolio.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrolio.app.db.dao.MediaHistoryDao;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;

@Database(entities = {MediaHistoryEntity.class}, version = 1,exportSchema = false)
public abstract class MediaHistoryDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "media_history-db";
    private static volatile MediaHistoryDatabase instance;

    // Double-checked locking on the volatile field. The application context keeps the singleton
    // from holding a short-lived context such as an activity.
    public static MediaHistoryDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (MediaHistoryDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static MediaHistoryDatabase buildDatabase(final Context context) {
        return Room.databaseBuilder(context,
                MediaHistoryDatabase.class, DATABASE_NAME).build();
    }

    public abstract MediaHistoryDao getMediaHistoryDao();
}
