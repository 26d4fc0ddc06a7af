/*
 * Declares the Room operations on phase_history_table: a multi-id lookup, a single-id lookup, and
 * batch insert, delete and update of PhaseHistoryEntity rows. Inserts replace any row that clashes
 * on a unique key.
 */
package com.pelrolio.app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelrolio.app.entity.mediahistoryentity.PhaseHistoryEntity;

import java.util.List;

@Dao
public abstract class PhaseHistoryDao {

    /**
     * Room expands :ids into one placeholder per array element; rows come back in no fixed order.
     */
    @Query("SELECT * FROM phase_history_table WHERE id IN (:ids)")
    public abstract List<PhaseHistoryEntity> getPhaseListByIds(String[] ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(PhaseHistoryEntity... phaseHistoryEntities);

    @Delete
    public abstract void delete(PhaseHistoryEntity... phaseHistoryEntities);

    @Update
    public abstract void update(PhaseHistoryEntity... phaseHistoryEntities);

    /**
     * Matches id exactly, and only one row is returned.
     */
    @Query("SELECT * FROM phase_history_table WHERE id = :id")
    public abstract PhaseHistoryEntity getPhaseHistoryEntity(String id);

}
