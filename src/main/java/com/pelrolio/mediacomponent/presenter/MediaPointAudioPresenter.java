/*
 * Declares three calls, each taking a context. They request audio by id and video id, post a
 * comment with content and a parent id on an audio, and fetch a page of comments by page index.
 */
package com.pelrolio.mediacomponent.presenter;

import android.content.Context;

public interface MediaPointAudioPresenter  {

    void requestAudio(Context context, String requestTag, String id, String videoId);

    void requestComment(Context context, String requestTag, String audioId, String content, String parentId);

    void requestCommentList(Context context, boolean pullToRefresh, String audioId, int pageIndex);
}
