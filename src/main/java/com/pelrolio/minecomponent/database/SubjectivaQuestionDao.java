/*
 * Declares the SQL operations on the MineSubjectiveQuestionEntity table, where most operations
 * find rows by userId, onlineLiveId and questionId rather than by id. Three updates each overwrite
 * one column of the matching rows, the insert writes a whole entity, the delete clears every row
 * of one user and live, and three reads return the answer with its time, all answers of a user and
 * live, or the stored page number.
 */
package com.pelrolio.minecomponent.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SubjectivaQuestionDao {

    @Query("UPDATE OR ABORT MineSubjectiveQuestionEntity SET userAnswer = :userAnswer WHERE userId= :userId AND onlineLiveId = :onlineLiveId AND questionId = :questionId")
    void updateUserAnswer(String userId, String onlineLiveId, String questionId, String userAnswer);

    @Query("UPDATE OR ABORT MineSubjectiveQuestionEntity SET ztTime = :ztTime WHERE userId= :userId AND onlineLiveId = :onlineLiveId AND questionId = :questionId")
    void updateUseTime(String userId, String onlineLiveId, String questionId, String ztTime);

    /**
     * The page number is kept in the spare1 column, and getQusetionPageNum reads that same column
     * back.
     */
    @Query("UPDATE OR ABORT MineSubjectiveQuestionEntity SET spare1 = :pageNum WHERE userId= :userId AND onlineLiveId = :onlineLiveId AND questionId = :questionId")
    void updatePageNum(String userId, String onlineLiveId, String questionId, String pageNum);

    /**
     * Replacement happens only on a clashing primary key id, because the table declares no other
     * unique constraint.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertQuestion(MineSubjectiveQuestionEntity mineSubjectiveQuestionEntity);

    @Query("DELETE FROM MineSubjectiveQuestionEntity WHERE userId= :userId AND onlineLiveId = :onlineLiveId")
    void deleteAllQusetionInfo(String userId, String onlineLiveId);


    @Query("SELECT userAnswer , ztTime FROM MineSubjectiveQuestionEntity where userId= :userId AND onlineLiveId = :onlineLiveId AND questionId = :questionId ")
    QusetionInfo getQusetionInfo(String userId, String onlineLiveId, String questionId);


    @Query("SELECT userAnswer  FROM MineSubjectiveQuestionEntity where userId= :userId AND onlineLiveId = :onlineLiveId ")
    List<String> getUserAnswer(String userId, String onlineLiveId);


    @Query("SELECT spare1 FROM MineSubjectiveQuestionEntity where userId= :userId AND onlineLiveId = :onlineLiveId AND questionId = :questionId ")
    String getQusetionPageNum(String userId, String onlineLiveId, String questionId);
}
