/*
 * Declares Room access to practice_objective_question. It can read all rows, one row by id, or the
 * rows for a set of ids. It also covers batch insert that replaces on conflict, delete and update
 * of entities, and bulk delete by ids.
 */
package com.pelrolio.app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import question.PracticeObjectiveQuestionEntity;

@Dao
public abstract class PracticeObjectiveDao  {

    /**
     * Returns a list read once at call time; nothing observes the table, so later changes are not
     * pushed to the caller.
     */
    @Query("SELECT * FROM practice_objective_question")
    public abstract List<PracticeObjectiveQuestionEntity> getPracticeQuestionListLive();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSearches(PracticeObjectiveQuestionEntity... practiceObjectiveQuestionEntities);

    @Delete
    public abstract void deleteCommodity(PracticeObjectiveQuestionEntity... practiceObjectiveQuestionEntities);

    @Update
    public abstract void updatePracticeObjectiveQuestionEntity(PracticeObjectiveQuestionEntity... practiceObjectiveQuestionEntities);

    /**
     * Matches id exactly, and only one row is returned.
     */
    @Query("SELECT * FROM practice_objective_question WHERE id = :id")
    public abstract PracticeObjectiveQuestionEntity getPracticeQuestion(String id);

    /**
     * Room turns :ids into one placeholder per element, and ids not present in the table are
     * ignored.
     */
    @Query("DELETE FROM practice_objective_question WHERE id IN (:ids)")
    public abstract void deleteByIds(String[] ids);

    @Query("SELECT * FROM practice_objective_question WHERE id IN (:ids)")
    public abstract List<PracticeObjectiveQuestionEntity> getPracticeByIds(String[] ids);
}
