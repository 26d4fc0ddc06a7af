/*
 * Write-only request body of a videoId and a type string, each set by its own setter.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaPackageVipSunmmaryEntity {
    private String videoId;
    private String type;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
