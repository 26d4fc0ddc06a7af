/*
 * Declares the Room database for subjective practice questions: a single-entity schema at version
 * 1, stored in the file practice_subjective-db. It hands out one shared instance per process. The
 * DAO accessor is abstract and is supplied by PracticeSubjectiveDatabase_Impl.
 */
package com.pelrolio.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrolio.app.db.dao.PracticeSubjectiveDao;

import question.PracticeSubjectiveDbEntity;

@Database(entities = {PracticeSubjectiveDbEntity.class}, version = 1,exportSchema = false)
public abstract class PracticeSubjectiveDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "practice_subjective-db";

    // Volatile so the unlocked first check in getInstance never sees a partly built database.
    private static volatile PracticeSubjectiveDatabase instance;



    public static PracticeSubjectiveDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (PracticeSubjectiveDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the shared database does not keep an
                    // Activity passed in by the caller.
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static PracticeSubjectiveDatabase buildDatabase(final Context appContext) {
        // No allowMainThreadQueries and no migrations are set. Room therefore rejects queries on
        // the main thread, and a version change without a migration fails on open.
        return Room.databaseBuilder(appContext, PracticeSubjectiveDatabase.class, DATABASE_NAME)
                .build();
    }

    public abstract PracticeSubjectiveDao getPracticeSubjectiveDao();
}
