/*
 * Holds a single chapterId string that can be set but not read.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestNodeEntity {
    private String chapterId;

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
