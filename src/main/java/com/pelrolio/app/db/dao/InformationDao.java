/*
 * Declares the reads and writes on information_table. Inserts replace any conflicting row and
 * updates match rows by key. A row is read by id either once, or as LiveData that Room refreshes
 * whenever the table changes.
 */
package com.pelrolio.app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelrolio.app.entity.informationentity.InformationEntity;

/**
 * Room DAO of information_table: which information items were shown.
 */
@Dao
public abstract class InformationDao {

    /**
     * If an entity's key collides with an existing row, the insert replaces that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertInformation(InformationEntity... informationEntities);

    @Update
    public abstract void updateInformationEntity(InformationEntity... informationEntities);

    @Query("SELECT * FROM information_table WHERE id = :id")
    public abstract InformationEntity getInformationEntity(String id);

    @Query("SELECT * FROM information_table WHERE id = :id")
    public abstract LiveData<InformationEntity> getInformationEntityLive(String id);
}
