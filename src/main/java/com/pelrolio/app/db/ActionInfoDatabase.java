/*
 * Declares the Room database holding ActionInfoEntity rows in a file named actioninfo-db and gives
 * out one shared instance per process through getInstance. Room builds the concrete subclass that
 * supplies getActionInfoDao.
 */
package com.pelrolio.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrolio.app.db.dao.ActionInfoDao;
import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;

@Database(entities = {ActionInfoEntity.class}, version = 1, exportSchema = false)
public abstract class ActionInfoDatabase extends RoomDatabase{

    private static final String DATABASE_NAME = "actioninfo-db";
    // Volatile so the double-checked lock in getInstance publishes a fully built database to other
    // threads.
    private static volatile ActionInfoDatabase instance;

    public static ActionInfoDatabase getInstance(final Context context){
        if (instance == null){
            synchronized (ActionInfoDatabase.class){
                if (instance == null){
                    // Uses the application context so the singleton holds no Activity; any context
                    // given on later calls is ignored.
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static ActionInfoDatabase buildDatabase(final Context context) {
        // No migrations are registered, so this is schema version 1 only. By default Room rejects
        // queries issued on the main thread.
        return Room.databaseBuilder(context, ActionInfoDatabase.class,DATABASE_NAME).build();
    }

    public abstract ActionInfoDao getActionInfoDao();

}
