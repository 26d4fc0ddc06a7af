/*
 * Serves a point-audio screen with three request kinds: the audio itself, a page of comments, and
 * posting a comment. All three go through one MediaPointAudioInteractorImpl, and the results come
 * back through onSuccess, where event_tag selects the payload type and view method. The refresh
 * field set by requestCommentList is shared state that later decides whether the callbacks hide
 * the loading indicator.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.entity.MediaPointCommentEntity;
import com.pelrolio.mediacomponent.entity.MediaPointEntity;
import com.pelrolio.mediacomponent.interactor.MediaPointAudioInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaPointAudioInteractorImpl;
import com.pelrolio.mediacomponent.presenter.MediaPointAudioPresenter;
import com.pelrolio.mediacomponent.view.MediaPointAudioView;

public class MediaPointAudioPresenterImpl implements MediaPointAudioPresenter, BaseMultiLoadedListener {
    Context context;
    /**
     * Set only by requestCommentList and never reset. Its last value also affects onException for
     * audio and post requests.
     */
    boolean refresh;
    MediaPointAudioView view;

    private final MediaPointAudioInteractor interactor;

    public MediaPointAudioPresenterImpl(Context context, MediaPointAudioView view) {
        this.context = context;
        this.view = view;
        this.interactor = new MediaPointAudioInteractorImpl(this, context);
    }

    @Override
    public void requestAudio(Context context, String year, String code, String videoId) {
        interactor.requestAudio(context, year, code, videoId);
    }

    @Override
    public void requestCommentList(Context context, boolean flag, String videoId, int pageNum) {
        // The flag is stored before the request so that onSuccess and onException can read it. The
        // interactor itself does not receive it.
        this.refresh = flag;
        interactor.requestCommentList(context, videoId, pageNum);
    }

    @Override
    public void requestComment(Context context, String fromUserId, String videoId, String commentWay, String comment) {
        interactor.requestComment(context, fromUserId, videoId, commentWay, comment);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        if (event_tag == 1) {
            view.hideLoading();
            view.getPointAudio((MediaPointEntity) data);
        } else if (event_tag == 2) {
            if (!refresh)
                view.hideLoading();
            view.getCommentList((MediaPointCommentEntity) data);
        } else {
            view.hideLoading();
            view.onSuccessComment((String) data);
        }
    }

    @Override
    public void onError(String msg) {
        // Errors always hide loading and go to showException, whichever request caused them.
        view.hideLoading();
        view.showException(msg);
    }

    @Override
    public void onException(String msg) {
        // Exceptions go to onFailComment and skip hideLoading while refresh is true.
        if (!refresh)
            view.hideLoading();
        view.onFailComment(msg);
    }


}
