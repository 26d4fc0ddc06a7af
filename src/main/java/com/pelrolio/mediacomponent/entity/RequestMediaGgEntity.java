/*
 * Wraps one videoId, set once by the constructor, with no getter.
 */
package com.pelrolio.mediacomponent.entity;

/**
 * 听课页广告
 */
public class RequestMediaGgEntity {

    private String videoId;

    public RequestMediaGgEntity(String videoId) {
        this.videoId = videoId;
    }
}
