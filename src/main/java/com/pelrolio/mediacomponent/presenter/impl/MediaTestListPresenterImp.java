/*
 * Loads MediaTestEntity data for a video id and shows it on a MediaTestListView through a
 * MediaTestListInteractorImp that calls back into this presenter. No loading indicator is shown
 * when the request starts.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.entity.MediaTestEntity;
import com.pelrolio.mediacomponent.interactor.MediaTestListInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaTestListInteractorImp;
import com.pelrolio.mediacomponent.presenter.MediaTestListPresenter;
import com.pelrolio.mediacomponent.view.MediaTestListView;

public class MediaTestListPresenterImp implements MediaTestListPresenter, BaseMultiLoadedListener<MediaTestEntity> {
    private Context context;
    private MediaTestListInteractor mediaTestListInteractor;
    private MediaTestListView mediaTestListView;

    public MediaTestListPresenterImp(Context context, MediaTestListView mediaTestListView) {
        this.context = context;
        this.mediaTestListView = mediaTestListView;
        mediaTestListInteractor = new MediaTestListInteractorImp(context, this);
    }

    @Override
    public void getTestData(String requestTag, String videoId) {
        mediaTestListInteractor.getTestData(requestTag, videoId);
    }

    @Override
    public void onSuccess(int event_tag, MediaTestEntity data) {
        mediaTestListView.getMediaData(data);
    }

    @Override
    public void onError(String msg) {
        mediaTestListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mediaTestListView.hideLoading();
        mediaTestListView.showError(msg);
    }

}
