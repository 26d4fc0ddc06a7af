/*
 * Declares the Room queries for media_history_table. Writes take any number of rows. Reads fetch
 * one row, a live view of the whole table, pages ordered by newest creatTime first (by online flag
 * or over all rows), or a batch of rows by id.
 */
package com.pelrolio.app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;

import java.util.List;

@Dao
public abstract class MediaHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSearches(MediaHistoryEntity... mediaHistoryEntities);

    @Delete
    public abstract void deleteCommodity(MediaHistoryEntity... mediaHistoryEntities);

    @Update()
    public abstract void updateMediaHistoryEntity(MediaHistoryEntity... mediaHistoryEntities);

    /**
     * Returns null when no row matches. LIKE compares text forms, so a type of 2 matches a stored
     * 2, and the flag is compared as 1 or 0.
     */
    @Query("SELECT * FROM media_history_table WHERE id LIKE :id AND type LIKE :type AND isOnLine LIKE :isOnLine LIMIT 1")
    public abstract MediaHistoryEntity getMediaHistoryEntity(String id,int type,boolean isOnLine);

    @Query("SELECT * FROM media_history_table")
    abstract public LiveData<List<MediaHistoryEntity>> getMediaHistoryListLive();

    /**
     * SQLite reads LIMIT a, b as offset a and row count b. So startPosition 20 with endPosition 10
     * gives the 21st to 30th newest rows.
     */
    @Query("SELECT * FROM media_history_table WHERE isOnLine LIKE :isOnLine ORDER BY creatTime DESC LIMIT :startPosition , :endPosition")
    abstract public List<MediaHistoryEntity> getMediaHistoryList(int startPosition, int endPosition, boolean isOnLine);

    @Query("SELECT * FROM media_history_table ORDER BY creatTime DESC LIMIT :startPosition , :endPosition")
    abstract public List<MediaHistoryEntity> getAllMediaHistoryList(int startPosition, int endPosition);

    @Query("SELECT * FROM media_history_table WHERE id IN (:ids) AND isOnLine LIKE :isOnLine AND type LIKE :type")
    public abstract List<MediaHistoryEntity> getMediaListByIds(String[] ids,int type, boolean isOnLine);
}
