/*
 * Exposes one shared Room database over AppUseTimeEntity, built lazily on the first getInstance
 * call and used through getSubjectivaQuestionDao.
 */
package com.pelrolio.app.db_room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {AppUseTimeEntity.class}, version = 1, exportSchema = false)
public abstract class AppUseTimeDataBase extends RoomDatabase {

    private static volatile AppUseTimeDataBase instance;

    private static final String DB_NAME = "AppUseTimeDataBase.db";

    public abstract AppUseTimeDao getSubjectivaQuestionDao();

    // Synchronized so that concurrent first calls build only one instance; the context from the
    // first call is used, and later contexts are ignored.
    public static synchronized AppUseTimeDataBase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static AppUseTimeDataBase create(final Context context) {
        return Room.databaseBuilder(
                context,
                AppUseTimeDataBase.class,
                DB_NAME).fallbackToDestructiveMigration().allowMainThreadQueries().build();
    }

}
