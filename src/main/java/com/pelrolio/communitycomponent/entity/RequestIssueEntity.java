/*
 * Write-only post body of seven strings (questionId, question, type, content, kPoint, nickName,
 * lawId) and a long postDate. None of these has a getter, and each string stays null until its
 * setter runs.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestIssueEntity {
    private String questionId;
    private String question;
    private String type;
    private String content;
    private String kPoint;
    private String nickName;
    private String lawId;
    /**
     * A primitive long, so it reads 0 unless setPostDate is given a value; no unit or range is
     * enforced here.
     */
    private long postDate;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The setter is spelled setkPoint with a lowercase k, so callers must use exactly that name.
     */
    public void setkPoint(String kPoint) {
        this.kPoint = kPoint;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setPostDate(long postDate) {
        this.postDate = postDate;
    }
}
