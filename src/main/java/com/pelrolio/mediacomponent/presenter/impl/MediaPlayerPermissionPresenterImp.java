/*
 * Asks an interactor whether a video may be played and reports a boolean to a
 * MediaPlayerPermissionView. No loading indicator is involved.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.interactor.MediaPlayerPermissionInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaPlayerPermissionInteractorImp;
import com.pelrolio.mediacomponent.presenter.MediaPlayerPermissionPresenter;
import com.pelrolio.mediacomponent.view.MediaPlayerPermissionView;

/**
 * The listener is implemented with its raw type, so onSuccess receives an untyped Object that has
 * to be cast.
 */
public class MediaPlayerPermissionPresenterImp implements MediaPlayerPermissionPresenter, BaseMultiLoadedListener {
    private Context context;
    private MediaPlayerPermissionInteractor interactor;
    private MediaPlayerPermissionView mediaView;

    public MediaPlayerPermissionPresenterImp(Context context, MediaPlayerPermissionView mediaPermissionView) {
        this.context = context;
        this.mediaView = mediaPermissionView;
        interactor = new MediaPlayerPermissionInteractorImp(context, this);
    }

    @Override
    public void loadPermission(String requestTag, String videoId) {
        interactor.loadPermission(requestTag, videoId);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // Only event tag 0 is handled, and its payload is cast to Boolean. Any other tag produces
        // no view call at all.
        if (event_tag == 0) {
            mediaView.getMediaPermission((Boolean) data);
        }
    }

    @Override
    public void onError(String msg) {
        // A failed request is reported as no permission; the message is dropped.
        mediaView.getMediaPermission(false);
    }

    @Override
    public void onException(String msg) {
        mediaView.getMediaPermission(false);

    }

}
