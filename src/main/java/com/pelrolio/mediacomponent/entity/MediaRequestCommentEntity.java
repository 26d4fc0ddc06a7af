/*
 * Write-only request body with four string setters and no getters, so nothing in this class reads
 * the values back.
 */
package com.pelrolio.mediacomponent.entity;

public class MediaRequestCommentEntity {
    private String type;
    private String videoId;
    private String commentWay;
    private String content;

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setCommentWay(String commentWay) {
        this.commentWay = commentWay;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
