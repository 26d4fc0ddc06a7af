/*
 * Gathers a list of UserAnswerEntity answers, an int GStarRate, a loose parameter map and string
 * ids for exercise, log, year, type, law, chapter and module. Every field is filled through a
 * setter and none is read back here.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.HashMap;
import java.util.List;

public class RequestReportEntity {
    private List<UserAnswerEntity> userAnswers;
    private int GStarRate;
    /**
     * Raw HashMap, so the compiler checks neither key nor value types; whatever entries the caller
     * puts in are held as given, by reference.
     */
    private HashMap paramMap;
    private String exerciseId;
    private String logId;
    private String year;
    private String type;
    private String lawId;
    private String chapterId;
    private String module;

    public void setUserAnswers(List<UserAnswerEntity> userAnswers) {
        this.userAnswers = userAnswers;
    }

    public void setGStarRate(int GStarRate) {
        this.GStarRate = GStarRate;
    }

    public void setParamMap(HashMap paramMap) {
        this.paramMap = paramMap;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
