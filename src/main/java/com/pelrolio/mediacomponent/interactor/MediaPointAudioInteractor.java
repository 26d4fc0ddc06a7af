package com.pelrolio.mediacomponent.interactor;

import android.content.Context;

/**
 * Covers audio content, its comment list and posting a comment; every call takes a Context and an
 * event_tag for the request.
 */
public interface MediaPointAudioInteractor {

    /**
     * 获取音频中的内容
     * @param event_tag
     * @param categoryId
     * @param courseId
     */
    void requestAudio(Context context, String event_tag, String categoryId,String courseId);

    /**
     * 获取评论数据
     * @param event_tag
     * @param pageNum
     */
    void requestCommentList(Context context, String event_tag, int pageNum);

    /**
     * 评论
     * @param event_tag
     * @param courseId
     * @param detail
     * @param replyId
     */
    void requestComment(Context context, String event_tag, String courseId, String detail, String replyId);
}
