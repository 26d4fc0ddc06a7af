package com.pelrolio.communitycomponent.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class QuestionForContinue extends BaseModel {
    private String type;
    private String userId;
    private String exerciseId;
    private String year;
    private String examPaper;
    private String lawId;
    private String chapterId;
    private String userAnswersJson;
    private String title;

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public String getYear() {
        return year;
    }

    public String getExamPaper() {
        return examPaper;
    }

    public String getLawId() {
        return lawId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getUserAnswersJson() {
        return userAnswersJson;
    }

    public String getTitle() {
        return title;
    }
}
