/*
 * Declares the lookups and writes for experiences_table, one row per article id with browse and
 * like flags. Insert overwrites an existing id, update changes only rows whose id already exists,
 * and the LiveData lookup emits again after each change to the table.
 */
package com.pelrolio.app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelrolio.app.entity.experiences.ExperienceEntity;

/**
 * Room DAO of experiences_table: which experience articles were browsed or liked.
 */
@Dao
public abstract class ExperiencesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertExperiences(ExperienceEntity... experienceEntities);

    @Update
    public abstract void updateExperienceEntity(ExperienceEntity... experienceEntities);

    @Query("SELECT * FROM experiences_table WHERE id = :id")
    public abstract ExperienceEntity getExperienceEntity(String id);

    @Query("SELECT * FROM experiences_table WHERE id = :id")
    public abstract LiveData<ExperienceEntity> getExperienceEntityLive(String id);
}
