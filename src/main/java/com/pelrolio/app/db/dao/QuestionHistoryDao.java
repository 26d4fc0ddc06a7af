/*
 * Declares the inserts, lookups and deletes on question_history, whose rows hold a userId, a
 * question id and a classId. Each lookup and each delete comes in two forms. One is keyed by user
 * and id alone and matches rows with any classId; the other also requires the classId. Both
 * lookups return at most one row.
 */
package com.pelrolio.app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pelrolio.app.db.QuestionHistoryEntity;

/**
 * Room DAO of question_history: the questions each user has practised.
 */
@Dao
public abstract class QuestionHistoryDao {

    /**
     * A row that conflicts with an existing key is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertQuestionHistoryEntity(QuestionHistoryEntity entity);

    @Query("SELECT * FROM question_history WHERE userId = :userId AND id = :id LIMIT 1")
    public abstract QuestionHistoryEntity getQuestionHistoryEntity(String userId, String id);

    @Query("SELECT * FROM question_history WHERE userId = :userId AND id = :id AND classId = :classId LIMIT 1")
    public abstract QuestionHistoryEntity getQuestionHistoryEntity(String userId, String id, String classId);

    @Query("DELETE FROM question_history WHERE userId = :userId AND id = :id")
    public abstract void deleteRecord(String userId, String id);

    @Query("DELETE FROM question_history WHERE userId = :userId AND id = :id AND classId = :classId")
    public abstract void deleteRecord(String userId, String id, String classId);
}
