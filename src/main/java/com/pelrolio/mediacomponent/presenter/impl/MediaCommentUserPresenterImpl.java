/*
 * Posts a course comment or reply for its screen. comment always shows a loading view before
 * handing the request to MediaCommentUserInteractorImpl, which answers through this object's
 * listener methods. Each answer hides loading first, then passes the outcome to commentUserView.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaCommentEntity;
import com.pelrolio.mediacomponent.interactor.MediaCommentUserInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaCommentUserInteractorImpl;
import com.pelrolio.mediacomponent.presenter.MediaCommentUserPresenter;
import com.pelrolio.mediacomponent.view.MediaCommentUserView;

/**
 * Posts a comment; the screen hears of success with the stored comment, or of failure with the message.
 */
public class MediaCommentUserPresenterImpl implements MediaCommentUserPresenter, BaseMultiLoadedListener<MediaCommentEntity> {
    private Context context;
    private MediaCommentUserView mediaCommentUserView;
    private MediaCommentUserInteractor interactor;

    public MediaCommentUserPresenterImpl(Context context, MediaCommentUserView mediaCommentUserView) {
        this.context = context;
        this.mediaCommentUserView = mediaCommentUserView;
        interactor = new MediaCommentUserInteractorImpl(context, mediaCommentUserView, this);
    }

    @Override
    public void comment(String requestTag, String courseId, String content, String replyId) {
        mediaCommentUserView.showLoading(context.getString(R.string.common_loading_message), true);
        interactor.comment(requestTag, courseId, content, replyId);
    }

    @Override
    public void onSuccess(int event_tag, MediaCommentEntity data) {
        mediaCommentUserView.hideLoading();
        mediaCommentUserView.commentUserView(true, data);
    }

    @Override
    public void onError(String msg) {
        mediaCommentUserView.hideLoading();
        // The view hears of the failure with a null entity before the message is shown, so
        // commentUserView must accept null data when success is false.
        mediaCommentUserView.commentUserView(false, null);
        mediaCommentUserView.showException(msg);
    }

    @Override
    public void onException(String msg) {
        // An exception follows exactly the error path above: loading hidden, failure flagged,
        // message shown.
        mediaCommentUserView.hideLoading();
        mediaCommentUserView.commentUserView(false, null);
        mediaCommentUserView.showException(msg);
    }
}
