/*
 * Request body holding one videoId, set through its only setter.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestPlanClassEntity {
    private String videoId;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
