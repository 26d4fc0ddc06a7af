/*
 * Room database holding ReplayEntity rows at version 1, kept as one lazily built, process-wide
 * instance under the file name in DATABASE_NAME.
 */
package com.pelrolio.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrolio.app.db.dao.MediaRePlayDao;
import com.pelrolio.app.entity.live.ReplayEntity;

@Database(entities = {ReplayEntity.class}, version = 1,exportSchema = false)
public abstract class MediaRePlayDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "media_replay-db";
    private static volatile MediaRePlayDatabase instance;

    // Double-checked locking on the volatile field. Building from the application context keeps
    // the singleton from holding an activity context.
    public static MediaRePlayDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (MediaRePlayDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static MediaRePlayDatabase buildDatabase(final Context context) {
        return  Room.databaseBuilder(context,
                MediaRePlayDatabase.class, DATABASE_NAME).build();
    }

    public abstract MediaRePlayDao getMediaReplayDao();
}
