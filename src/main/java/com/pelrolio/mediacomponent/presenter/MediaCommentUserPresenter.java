package com.pelrolio.mediacomponent.presenter;

/**
 * Posts a comment on a course, or a reply to the comment replyId.
 */
public interface MediaCommentUserPresenter {
    void comment(String requestTag, String courseId, String content, String replyId);
}
