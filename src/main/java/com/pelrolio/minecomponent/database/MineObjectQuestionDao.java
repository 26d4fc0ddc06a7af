/*
 * Declares the Room access to the MineObjectQuestionBean table, which keeps one answer string per
 * user, onlineLiveId and volumeId. Callers insert a record (replacing a row with the same key),
 * overwrite or delete the answer for a key triple, and read it back.
 */
package com.pelrolio.minecomponent.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * 描述：做题记录
 */
@Dao
public interface MineObjectQuestionDao {

    /**
     * 保存做题记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertQuestion(MineObjectQuestionBean beans);

    /**
     * 更新用户的答案
     */
    @Query("UPDATE OR ABORT MineObjectQuestionBean SET userAnswer = :userAnswer WHERE userId= :userId AND onlineLiveId = :onlineLiveId AND volumeId=:volumeId")
    void updateUserAnswer(String userId, String onlineLiveId, String volumeId, String userAnswer);

    /**
     * 删除用户的答案
     */
    @Query("DELETE FROM MineObjectQuestionBean WHERE userId= :userId AND onlineLiveId = :onlineLiveId AND volumeId = :volumeId")
    void deleteUserAnswer(String userId, String onlineLiveId, String volumeId);

    /**
     * Returns null when no row matches the three keys; if several match, only the first row's
     * answer is returned.
     */
    @Query("SELECT userAnswer FROM MineObjectQuestionBean where userId= :userId AND onlineLiveId = :onlineLiveId AND volumeId = :volumeId")
    String getUserAnswer(String userId, String onlineLiveId, String volumeId);

}
