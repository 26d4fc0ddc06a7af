package com.pelrolio.mediacomponent.interactor;

/**
 * Posts a comment on a course, or a reply when replyId is set.
 */
public interface MediaCommentUserInteractor {
    void comment(String event_tag, String courseId, String content, String replyId);
}
