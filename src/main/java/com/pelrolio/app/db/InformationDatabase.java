/*
 * Room database holding one table of InformationEntity rows at version 1, opened lazily as a
 * single shared instance per process under the file name in DATABASE_NAME.
 */
package com.pelrolio.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrolio.app.db.dao.InformationDao;
import com.pelrolio.app.entity.informationentity.InformationEntity;

@Database(entities = {InformationEntity.class}, version = 1,exportSchema = false)
public abstract class InformationDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "information-db";
    private static volatile InformationDatabase instance;

    // Double-checked locking on the volatile field. It builds from the application context so the
    // singleton does not hold on to an activity or other short-lived context.
    public static InformationDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (InformationDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static InformationDatabase buildDatabase(final Context context) {
        return  Room.databaseBuilder(context,
                InformationDatabase.class, DATABASE_NAME).build();
    }

    public abstract InformationDao getInformationDao();
}
