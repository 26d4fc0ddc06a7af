/*
 * Write-only trio of lawId, type and questionId strings; any of them left unset stays null.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestCollectEntity {
    private String lawId;
    private String type;
    private String questionId;

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
