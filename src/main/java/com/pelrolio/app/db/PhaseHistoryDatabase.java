/*
 * Declares the Room database for PhaseHistoryEntity rows (schema version 1, no schema export) and
 * hands out one shared instance per process. getInstance builds it lazily under a class lock from
 * the application context, so callers share a single RoomDatabase opened on "phase_history-db".
 */
package com.pelrolio.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrolio.app.db.dao.PhaseHistoryDao;
import com.pelrolio.app.entity.mediahistoryentity.PhaseHistoryEntity;

@Database(entities = {PhaseHistoryEntity.class}, version = 1, exportSchema = false)
public abstract class PhaseHistoryDatabase extends RoomDatabase {

    public abstract PhaseHistoryDao getPhaseHistoryDao();

    // Volatile so that the unlocked read in getInstance sees a fully built database once another
    // thread has assigned it.
    private static volatile PhaseHistoryDatabase instance;

    private static final String DATABASE_NAME = "phase_history-db";

    public static PhaseHistoryDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (PhaseHistoryDatabase.class) {
                if (instance == null) {
                    // Uses the application context, so the singleton keeps no reference to the
                    // caller's activity or service.
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static PhaseHistoryDatabase buildDatabase(final Context context) {
        return Room.databaseBuilder(context, PhaseHistoryDatabase.class, DATABASE_NAME).build();
    }
}
