/*
 * Declares the Room database storing ExperienceEntity rows in a file named experiences-db and
 * hands out one instance per process through getInstance. Room builds the concrete subclass that
 * supplies getExperiencesDao.
 */
package com.pelrolio.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrolio.app.db.dao.ExperiencesDao;
import com.pelrolio.app.entity.experiences.ExperienceEntity;

@Database(entities = {ExperienceEntity.class}, version = 1, exportSchema = false)
public abstract class ExperiencesDatabase extends RoomDatabase{

    private static final String DATABASE_NAME = "experiences-db";
    // Volatile so that threads passing the double-checked lock in getInstance see a fully built
    // database.
    private static volatile ExperiencesDatabase instance;

    public static ExperiencesDatabase getInstance(final Context context){
        if (instance == null){
            synchronized (ExperiencesDatabase.class){
                if (instance == null){
                    // Takes the application context so the singleton retains no Activity; contexts
                    // passed on later calls are never used.
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static ExperiencesDatabase buildDatabase(final Context context) {
        // Builds schema version 1 with no migrations. Room's default refusal of main-thread
        // queries applies.
        return Room.databaseBuilder(context, ExperiencesDatabase.class,DATABASE_NAME).build();
    }

    public abstract ExperiencesDao getExperiencesDao();

}
