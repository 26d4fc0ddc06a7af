/*
 * Declares the Room database for PracticeObjectiveQuestionEntity rows (schema version 1, no schema
 * export) and supplies one process-wide instance. getInstance builds it lazily with double-checked
 * locking on the class, using the application context. Every caller therefore shares the single
 * RoomDatabase opened on "practice_objective-db" and reaches its data through
 * getPracticeObjectiveDao.
 */
package com.pelrolio.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrolio.app.db.dao.PracticeObjectiveDao;

import question.PracticeObjectiveQuestionEntity;

@Database(entities = {PracticeObjectiveQuestionEntity.class}, version = 1, exportSchema = false)
public abstract class PracticeObjectiveDatabase extends RoomDatabase {

    // Abstract; the concrete subclass that Room.databaseBuilder instantiates provides the DAO.
    public abstract PracticeObjectiveDao getPracticeObjectiveDao();

    // Volatile so that the unlocked first check in getInstance sees a fully built database
    // published by another thread.
    private static volatile PracticeObjectiveDatabase instance;

    private static final String DATABASE_NAME = "practice_objective-db";

    public static PracticeObjectiveDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (PracticeObjectiveDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static PracticeObjectiveDatabase buildDatabase(final Context context) {
        // The builder adds no migrations, callbacks or other options, so Room's defaults apply to
        // this database.
        return Room.databaseBuilder(context, PracticeObjectiveDatabase.class, DATABASE_NAME).build();
    }

}
