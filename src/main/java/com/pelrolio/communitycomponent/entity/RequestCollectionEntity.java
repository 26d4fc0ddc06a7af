/*
 * Carries a chapter id and a question type as two strings; both stay null until their setters run,
 * and nothing validates them.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestCollectionEntity {
    private String chapterId;
    private String qtType;

    public String getQtType() {
        return qtType;
    }

    public void setQtType(String qtType) {
        this.qtType = qtType;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
