/*
 * Defines the version-3 Room database for subjective questions, with a single entity table, and
 * hands out one process-wide instance through a synchronized lazy getter.
 */
package com.pelrolio.minecomponent.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 主观题本地数据库
 */
@Database(entities = {MineSubjectiveQuestionEntity.class}, exportSchema = false, version = 3)
public abstract class SubjectiveQuestionDataBase extends RoomDatabase {

    private static volatile SubjectiveQuestionDataBase instance;
    private static final String DB_NAME = "SubjectivaQuestionDataBase.db";
    // Upgrades a version-1 file to version 2 by deleting every row first and then adding four
    // nullable TEXT columns, so rows stored before this upgrade are lost.
    private static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DELETE FROM MineSubjectiveQuestionEntity");
            database.execSQL("ALTER TABLE MineSubjectiveQuestionEntity ADD COLUMN onlineLiveId TEXT");
            database.execSQL("ALTER TABLE MineSubjectiveQuestionEntity ADD COLUMN questionId TEXT");
            database.execSQL("ALTER TABLE MineSubjectiveQuestionEntity ADD COLUMN ztTime TEXT");
            database.execSQL("ALTER TABLE MineSubjectiveQuestionEntity ADD COLUMN userAnswer TEXT");
        }
    };


    // Because the method is synchronized, concurrent first calls build only one database; later
    // calls return the cached instance.
    public static synchronized SubjectiveQuestionDataBase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    // Registered migrations are tried first; only the 1 to 2 step is registered. For any other
    // path, such as 2 to 3, fallbackToDestructiveMigration makes Room drop and recreate the table.
    // allowMainThreadQueries lets the DAO be called on the UI thread.
    private static SubjectiveQuestionDataBase create(final Context context) {
        return Room.databaseBuilder(
                context,
                SubjectiveQuestionDataBase.class,
                DB_NAME)
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_1_2)
                .allowMainThreadQueries()
                .build();
    }

    public abstract SubjectivaQuestionDao getSubjectivaQuestionDao();
}
