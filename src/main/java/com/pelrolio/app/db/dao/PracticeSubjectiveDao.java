/*
 * Declares the Room insert, delete, update and query operations on practice_subjective_question.
 * Inserts replace rows on conflict, @Delete and @Update match rows by the entity's primary key,
 * and the two id-list queries expand :ids into one placeholder per array element.
 */
package com.pelrolio.app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import question.PracticeSubjectiveDbEntity;

/**
 * 名称：简答题DAO
 */
@Dao
public abstract class PracticeSubjectiveDao {
    /**
     * REPLACE makes an insert with an existing key overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSearches(PracticeSubjectiveDbEntity... searchHistoryEntities);

    @Delete
    public abstract void deleteCommodity(PracticeSubjectiveDbEntity... cartNum);

    /**
     * Uses Room's default ABORT strategy, so a constraint clash makes the call throw.
     */
    @Update
    public abstract void updatePracticeSubjectiveQuestionEntity(PracticeSubjectiveDbEntity... searchHistoryEntities);

    /**
     * Matches id exactly, and only one row is returned.
     */
    @Query("SELECT * FROM practice_subjective_question WHERE id = :id")
    public abstract PracticeSubjectiveDbEntity getPracticeQuestion(String id);

    @Query("SELECT * FROM practice_subjective_question")
    public abstract List<PracticeSubjectiveDbEntity> getPracticeQuestionListLive();

    @Query("SELECT * FROM practice_subjective_question WHERE id IN (:ids)")
    public abstract List<PracticeSubjectiveDbEntity> getPracticeByIds(String[] ids);

    @Query("DELETE FROM practice_subjective_question WHERE id IN (:ids)")
    public abstract void deleteByIds(String[] ids);
}
