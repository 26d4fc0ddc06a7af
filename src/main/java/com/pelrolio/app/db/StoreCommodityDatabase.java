/*
 * Holds the single process-wide Room database in the file commodity-db: a version-1 schema of
 * StoreCommodityEntity rows with no exported schema file. It hands out its CommodityDao.
 */
package com.pelrolio.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrolio.app.db.dao.CommodityDao;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;

/**
 * The shop cart (commodity_table), read through StoreCommodityRepository.
 */
@Database(entities = {StoreCommodityEntity.class}, version = 1, exportSchema = false)
public abstract class StoreCommodityDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "commodity-db";
    private static volatile StoreCommodityDatabase instance;

    public static StoreCommodityDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (StoreCommodityDatabase.class) {
                if (instance == null) {
                    // Built from the application context so the singleton does not keep a
                    // passed-in activity alive. The second check under the class lock ensures only
                    // one instance is ever built.
                    instance = Room.databaseBuilder(context.getApplicationContext(), StoreCommodityDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract CommodityDao getCommodityDao();
}
