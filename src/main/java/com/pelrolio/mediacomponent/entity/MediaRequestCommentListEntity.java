/*
 * Paging request with a videoId string; pageNum and pageSize are ints that default to 0 when
 * unset, and there are setters only.
 */
package com.pelrolio.mediacomponent.entity;

public class MediaRequestCommentListEntity {
    private int pageNum;
    private String videoId;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
