/*
 * Immutable paging request whose pageNum and pageSize are strings, unlike the int fields of
 * MediaRequestCommentListEntity.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaCommentsEntity {
    private String courseId;
    private String pageNum;
    private String pageSize;

    public RequestMediaCommentsEntity(String courseId, String pageNum, String pageSize) {
        this.courseId = courseId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
