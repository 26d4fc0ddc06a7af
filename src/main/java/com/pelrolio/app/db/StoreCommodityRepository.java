/*
 * Front for the cart table. Reads return Room LiveData that refresh after writes, and every write
 * is queued on the disk executor, whose single thread runs the writes one at a time in submission
 * order. The repository is a process-wide singleton: only the executor and database passed on the
 * first getInstance call are kept, and later arguments are ignored.
 */
package com.pelrolio.app.db;

import androidx.lifecycle.LiveData;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;

import java.util.List;

/**
 * The shop cart. Writes run on the disk executor; the count and list are live.
 */
public class StoreCommodityRepository {

    private static StoreCommodityRepository instance;
    private final StoreCommodityDatabase database;
    private final AppExecutors appExecutors;

    private StoreCommodityRepository(AppExecutors appExecutors, StoreCommodityDatabase database) {
        this.appExecutors = appExecutors;
        this.database = database;
    }

    public static StoreCommodityRepository getInstance(final AppExecutors appExecutors, final StoreCommodityDatabase database) {
        if (instance == null) {
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new StoreCommodityRepository(appExecutors, database);
                }
            }
        }
        return instance;
    }

    /**
     * How many pieces the cart holds (null while it is empty).
     */
    public LiveData<Integer> getStoreCommodityNum() {
        return database.getCommodityDao().getStoreCommodityNum();
    }

    public LiveData<List<StoreCommodityEntity>> getStoreCommodityListLive() {
        return database.getCommodityDao().getStoreCommodityListLive();
    }

    /**
     * Uses a REPLACE insert, so a row with the same id is overwritten, quantity included.
     */
    public void insertSearches(final StoreCommodityEntity... entities) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getCommodityDao().insertSearches(entities);
            }
        });
    }

    public void deleteSearches(final StoreCommodityEntity... entities) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getCommodityDao().deleteCommodity(entities);
            }
        });
    }

    public void updateStoreCommodityEntity(final StoreCommodityEntity... entities) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getCommodityDao().updateStoreCommodityEntity(entities);
            }
        });
    }

    /**
     * Adds one piece of the commodity to the cart (a new one comes in with quantity 1), or with
     * addAndSubtract false takes one away, removing the row when none is left.
     */
    public void updateStoreCommodityEntity(final StoreCommodityEntity entity, final boolean addAndSubtract) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The read and the write happen inside the same queued task, and the executor runs
                // one task at a time, so two quick taps cannot both read the same quantity.
                // Example: a stored quantity of 2 minus one gives 1 and updates the row; a
                // quantity of 1 minus one deletes the row; with no row, subtracting does nothing.
                StoreCommodityEntity stored = database.getCommodityDao().getStoreCommodityEntity(entity.getId());
                if (addAndSubtract) {
                    if (stored == null) {
                        // Sets the quantity on the caller's own object before inserting it, so the
                        // caller sees 1 as well.
                        entity.setQuantity(1);
                        database.getCommodityDao().insertSearches(entity);
                    } else {
                        stored.setQuantity(stored.getQuantity() + 1);
                        database.getCommodityDao().updateStoreCommodityEntity(stored);
                    }
                } else if (stored != null) {
                    if (stored.getQuantity() <= 1) {
                        database.getCommodityDao().deleteCommodity(stored);
                    } else {
                        stored.setQuantity(stored.getQuantity() - 1);
                        database.getCommodityDao().updateStoreCommodityEntity(stored);
                    }
                }
            }
        });
    }
}
