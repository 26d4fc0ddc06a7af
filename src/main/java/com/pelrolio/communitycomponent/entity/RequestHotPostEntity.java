/*
 * Write-only questionId and type strings, both null until their setters run.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestHotPostEntity {
    private String questionId;
    private String type;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
