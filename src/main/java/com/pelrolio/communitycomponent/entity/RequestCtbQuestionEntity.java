/*
 * Carries a single chapterId string that can be set but never read.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestCtbQuestionEntity {
    private String chapterId;

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
