/*
 * Declares the Room database that holds QuestionHistoryEntity rows in QuestionHistoryDataBase.db.
 * It hands out one shared instance, built against the application-wide context from
 * AppApplication.
 */
package com.pelrolio.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.db.dao.QuestionHistoryDao;

@Database(entities = {QuestionHistoryEntity.class}, version = 1, exportSchema = false)
public abstract class QuestionHistoryDataBase extends RoomDatabase {

    private static final String DB_NAME = "QuestionHistoryDataBase.db";
    private static volatile  QuestionHistoryDataBase instance;

    // The whole method is synchronized, so every call takes the class lock, not only the first.
    public static synchronized QuestionHistoryDataBase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static QuestionHistoryDataBase create(final Context context) {
        return Room.databaseBuilder(AppApplication.mContext,
                QuestionHistoryDataBase.class,
                DB_NAME).fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    public abstract QuestionHistoryDao getQuestionHistoryDao();

}
