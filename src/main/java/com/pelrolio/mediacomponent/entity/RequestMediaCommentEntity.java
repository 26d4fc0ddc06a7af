/*
 * Immutable request body: all five strings are set once in the constructor, and the class has no
 * getters or setters.
 */
package com.pelrolio.mediacomponent.entity;

/**
 * commentWay "1" comments on the course, "2" replies to the comment replyId.
 */
public class RequestMediaCommentEntity {
    private String type;
    private String courseId;
    private String commentWay;
    private String content;
    /**
     * Stored as given; the constructor does not check it against commentWay.
     */
    private String replyId;

    public RequestMediaCommentEntity(String type, String courseId, String commentWay, String content, String replyId) {
        this.type = type;
        this.courseId = courseId;
        this.commentWay = commentWay;
        this.content = content;
        this.replyId = replyId;
    }
}
