/*
 * Loads one MediaDetailEntity for a request tag and phase id and shows it on a MediaDetailView.
 * getMediaData shows a loading indicator and delegates to a MediaDetailInteractorImp created with
 * this presenter as its listener. Each callback hides the indicator before passing the entity or
 * error message to the view.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaDetailEntity;
import com.pelrolio.mediacomponent.interactor.MediaDetailInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaDetailInteractorImp;
import com.pelrolio.mediacomponent.presenter.MediaDetailPresenter;
import com.pelrolio.mediacomponent.view.MediaDetailView;

public class MediaDetailPresenterImp implements MediaDetailPresenter, BaseMultiLoadedListener<MediaDetailEntity> {
    private Context context;
    private MediaDetailInteractor mediaDetailInteractor;
    private MediaDetailView mediaDetailView;

    /**
     * The parameter named mediaPlayerView is stored as mediaDetailView and is also handed to the
     * interactor with this presenter as listener. The history view model only goes to the
     * interactor.
     */
    public MediaDetailPresenterImp(MediaHistoryViewModel mediaHistoryViewModel, Context context, MediaDetailView mediaPlayerView) {
        this.context = context;
        this.mediaDetailView = mediaPlayerView;
        mediaDetailInteractor = new MediaDetailInteractorImp(mediaHistoryViewModel,context, mediaDetailView,this);
    }

    @Override
    public void getMediaData(String requestTag, String phaseId) {
        mediaDetailView.showLoading(context.getString(R.string.common_loading_message), true);
        mediaDetailInteractor.getMediaPlayData(requestTag, phaseId);
    }

    @Override
    public void onSuccess(int event_tag, MediaDetailEntity data) {
        mediaDetailView.hideLoading();
        mediaDetailView.getMediaData(data);
    }

    @Override
    public void onError(String msg) {
        mediaDetailView.hideLoading();
        mediaDetailView.showError(msg);
    }

    /**
     * Exceptions are handled exactly like onError, so the indicator is hidden on both failure
     * paths.
     */
    @Override
    public void onException(String msg) {
        mediaDetailView.hideLoading();
        mediaDetailView.showError(msg);
    }

}
