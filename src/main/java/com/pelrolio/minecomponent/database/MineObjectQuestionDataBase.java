/*
 * Declares the Room database that stores saved answers in the single MineObjectQuestionBean table
 * at schema version 3. getInstance creates one shared instance on first use, and
 * getMineObjectQuestionDao returns the DAO for reading and writing. The builder applies the 1 to 2
 * migration, drops and recreates the table for any other version step such as 2 to 3, and allows
 * queries on the main thread.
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
 * 描述：答案数据库保存
 */
@Database(entities = {MineObjectQuestionBean.class}, version = 3,exportSchema = false)
public abstract class MineObjectQuestionDataBase extends RoomDatabase {
    // 公开的数据库名称常量
    public static String DB_NAME = "MineObjectQuestionDataBase.db";

    // volatile, so a thread that skips the lock still sees a fully built instance.
    private static volatile MineObjectQuestionDataBase instance;

    public static MineObjectQuestionDataBase getInstance(Context context) {
        // The check is repeated inside the lock so two threads that both saw null build only one
        // database.
        if (instance == null) {
            synchronized (MineObjectQuestionDataBase.class) {
                if (instance == null) {
                    instance = create(context);
                }
            }
        }
        return instance;
    }

    // Every row is deleted before volumeId is added, because existing rows would have no value for
    // the new column.
    private static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DELETE FROM MineObjectQuestionBean");
            database.execSQL("ALTER TABLE MineObjectQuestionBean ADD COLUMN volumeId TEXT ");
        }
    };

    private static MineObjectQuestionDataBase create(final Context context) {
        return Room.databaseBuilder(
                context,
                MineObjectQuestionDataBase.class,
                DB_NAME).addMigrations(MIGRATION_1_2).fallbackToDestructiveMigration().allowMainThreadQueries().build();
    }

    public abstract MineObjectQuestionDao getMineObjectQuestionDao();

}
