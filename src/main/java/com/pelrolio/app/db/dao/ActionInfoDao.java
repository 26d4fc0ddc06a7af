/*
 * Declares the article-action queries, and ActionInfoDao_Impl supplies their bodies. Inserting
 * replaces any row with the same id, and the lookup returns null when no row has that id.
 */
package com.pelrolio.app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;

/**
 * Room DAO of actioninfo_table: which information articles were browsed or liked.
 */
@Dao
public abstract class ActionInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertExperiences(ActionInfoEntity... actionInfoEntities);

    @Query("SELECT * FROM actioninfo_table WHERE id = :id")
    public abstract ActionInfoEntity getActionInfoEntity(String id);
}
