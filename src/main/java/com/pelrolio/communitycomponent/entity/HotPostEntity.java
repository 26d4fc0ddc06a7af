/*
 * Carries eight fields, three numeric and five strings, through plain getters and setters with no
 * validation.
 */
package com.pelrolio.communitycomponent.entity;

public class HotPostEntity {
    /**
     * answerNum and tongWenCount are separate ints; neither setter checks the other or clamps to
     * zero.
     */
    private int answerNum;
    /**
     * A long, unlike the int counters beside it, so it can hold values past the int limit of
     * 2147483647; the class fixes no unit.
     */
    private long commentTime;
    private String questionComments;
    private String tieziId;
    private int tongWenCount;
    /**
     * Stored as an opaque string; nothing here checks its format.
     */
    private String userIcon;
    private String userId;
    private String userNickName;

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public String getQuestionComments() {
        return questionComments;
    }

    public void setQuestionComments(String questionComments) {
        this.questionComments = questionComments;
    }

    public String getTieziId() {
        return tieziId;
    }

    public void setTieziId(String tieziId) {
        this.tieziId = tieziId;
    }

    public int getTongWenCount() {
        return tongWenCount;
    }

    public void setTongWenCount(int tongWenCount) {
        this.tongWenCount = tongWenCount;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
