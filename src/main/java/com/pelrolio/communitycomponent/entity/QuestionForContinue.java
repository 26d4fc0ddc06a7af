/*
 * Extends DBFlow's BaseModel, which supplies save, update, delete and load methods that work on an
 * instance's fields. The class holds nine strings, each with a getter and a setter: type, userId,
 * exerciseId, year, examPaper, lawId, chapterId, userAnswersJson and title.
 */
package com.pelrolio.communitycomponent.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class QuestionForContinue extends BaseModel {
    /**
     * Every field starts null and the setters accept null; no check ties type to which of the id
     * fields are filled.
     */
    private String type;
    private String userId;
    private String exerciseId;
    private String year;
    private String examPaper;
    private String lawId;
    private String chapterId;
    /**
     * Holds a single string, so any structure inside it is for callers to encode before
     * setUserAnswersJson and decode after getUserAnswersJson.
     */
    private String userAnswersJson;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getExamPaper() {
        return examPaper;
    }

    public void setExamPaper(String examPaper) {
        this.examPaper = examPaper;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getUserAnswersJson() {
        return userAnswersJson;
    }

    public void setUserAnswersJson(String userAnswersJson) {
        this.userAnswersJson = userAnswersJson;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
