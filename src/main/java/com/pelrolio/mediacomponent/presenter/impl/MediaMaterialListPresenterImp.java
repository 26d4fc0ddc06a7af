/*
 * Loads MediaMaterialEntity data for a course type and video id and shows it on a
 * MediaMaterialListView. No loading indicator is shown or hidden here. The interactor reports back
 * through the listener callbacks, which forward either the entity or the error message.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.entity.MediaMaterialEntity;
import com.pelrolio.mediacomponent.interactor.MediaMaterialListInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaMaterialListInteractorImp;
import com.pelrolio.mediacomponent.presenter.MediaMaterialListPresenter;
import com.pelrolio.mediacomponent.view.MediaMaterialListView;

public class MediaMaterialListPresenterImp implements MediaMaterialListPresenter, BaseMultiLoadedListener<MediaMaterialEntity> {
    private Context context;
    private MediaMaterialListInteractor mediaMaterialListInteractor;
    private MediaMaterialListView mediaMaterialListView;

    public MediaMaterialListPresenterImp(Context context, MediaMaterialListView mediaMaterialListView) {
        this.context = context;
        this.mediaMaterialListView = mediaMaterialListView;
        // The interactor gets only the context and this presenter, not the view. Every view update
        // therefore goes through onSuccess, onError or onException.
        mediaMaterialListInteractor = new MediaMaterialListInteractorImp(context, this);
    }

    @Override
    public void loadMaterialData(String requestTag, String courseType, String videoId) {
        mediaMaterialListInteractor.loadMaterialData(requestTag, courseType, videoId);
    }

    @Override
    public void onSuccess(int event_tag, MediaMaterialEntity  data) {
        mediaMaterialListView.getMaterialData(data);
    }

    @Override
    public void onError(String msg) {
        mediaMaterialListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        // Exceptions and errors both end in showError with the given message.
        mediaMaterialListView.showError(msg);
    }

}
