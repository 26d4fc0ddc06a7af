/*
 * Declares Room queries for media_replay_table: writes that take any number of rows, a lookup by
 * id and a live view of all rows.
 */
package com.pelrolio.app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelrolio.app.entity.live.ReplayEntity;

import java.util.List;

@Dao
public abstract class MediaRePlayDao {

    /**
     * REPLACE overwrites a conflicting stored row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSearches(ReplayEntity... replayEntities);

    @Delete
    public abstract void deleteCommodity(ReplayEntity... replayEntities);

    @Update()
    public abstract void updateMediaReplayEntity(ReplayEntity... replayEntities);

    /**
     * Matches id exactly, and only one row is returned.
     */
    @Query("SELECT * FROM media_replay_table WHERE id = :id")
    public abstract ReplayEntity getReplayEntity(String id);

    /**
     * With no ORDER BY, the row order in each emitted list is up to SQLite.
     */
    @Query("SELECT * FROM media_replay_table")
    abstract public LiveData<List<ReplayEntity>> getMediaReplayListLive();
}
