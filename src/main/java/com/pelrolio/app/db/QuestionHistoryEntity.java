package com.pelrolio.app.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A question the user has practised, per user and question type.
 */
@Entity(tableName = "question_history", primaryKeys = {"userId", "questionId", "quesType"})
public class QuestionHistoryEntity {
    @NonNull
    private String userId;
    @NonNull
    private String questionId;
    @NonNull
    private String quesType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuesType() {
        return quesType;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
    }
}
