/*
 * Room entity for question_history. A row is identified only by the triple of user id, question id
 * and class id, and no other data is stored, so saving the same triple again addresses the same
 * row.
 */
package com.pelrolio.app.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * A question the user has practised, per user and question type.
 */
@Entity(tableName = "question_history", primaryKeys = {"userId", "id", "classId"})
public class QuestionHistoryEntity {
    @NonNull
    private String userId;
    @NonNull
    private String id;
    @NonNull
    private String classId;

    // Room builds rows through this empty constructor and the setters. The three-argument
    // constructor is marked @Ignore so Room does not pick it.
    public QuestionHistoryEntity() {
    }

    @Ignore
    public QuestionHistoryEntity(@NonNull String userId, @NonNull String id, @NonNull String classId) {
        this.userId = userId;
        this.id = id;
        this.classId = classId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
