/*
 * Declares the cart queries over commodity_table, keyed by the commodity id. The writes take any
 * number of entities. The full list is offered both as a plain call and as LiveData, which Room
 * re-runs after the table changes.
 */
package com.pelrolio.app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;

import java.util.List;

/**
 * Room DAO of commodity_table: the shop cart.
 */
@Dao
public abstract class CommodityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSearches(StoreCommodityEntity... searchEntities);

    /**
     * Delete and update find rows by the primary key id only; other fields of the passed entity do
     * not select the row.
     */
    @Delete
    public abstract void deleteCommodity(StoreCommodityEntity... searchEntities);

    @Update
    public abstract void updateStoreCommodityEntity(StoreCommodityEntity... storeCommodityEntity);

    @Query("SELECT * FROM commodity_table")
    public abstract List<StoreCommodityEntity> getStoreCommodityList();

    @Query("SELECT * FROM commodity_table")
    public abstract LiveData<List<StoreCommodityEntity>> getStoreCommodityListLive();

    /**
     * Sums quantity over all rows, so rows with quantities 2 and 3 give 5. An empty table gives
     * null, not 0.
     */
    @Query("SELECT SUM(quantity) FROM commodity_table")
    public abstract LiveData<Integer> getStoreCommodityNum();

    @Query("SELECT * FROM commodity_table WHERE id LIKE :id LIMIT 1")
    public abstract StoreCommodityEntity getStoreCommodityEntity(int id);

    @Query("SELECT * FROM commodity_table WHERE checked LIKE :checked LIMIT 1")
    public abstract StoreCommodityEntity getNoCheckedStoreCommodityEntity(boolean checked);
}
