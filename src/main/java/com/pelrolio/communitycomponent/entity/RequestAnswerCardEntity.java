/*
 * Mutable holder for one answer-card request: ten fields set through setters and read through
 * getters, with no checks or derived values.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class RequestAnswerCardEntity {
    private String code;
    /**
     * zkg is an int here, while several other request classes hold zkg as a String; an unset value
     * reads as 0, not null.
     */
    private int zkg;
    private String qway;
    private String title;
    private String lawId;
    private String chapterId;
    private String exerciseId;
    private String type;
    /**
     * Null until setUserAnswers is called; the getter hands back this same list, so a caller that
     * adds entries after setting it changes the request.
     */
    private List<UserAnswersBean> userAnswers;
    private String year;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getZkg() {
        return zkg;
    }

    public void setZkg(int zkg) {
        this.zkg = zkg;
    }

    public String getQway() {
        return qway;
    }

    public void setQway(String qway) {
        this.qway = qway;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<UserAnswersBean> getUserAnswers() {
        return userAnswers;
    }

    /**
     * The list passed in is stored by reference, not copied.
     */
    public void setUserAnswers(List<UserAnswersBean> userAnswers) {
        this.userAnswers = userAnswers;
    }

}
