/*
 * Loads one Media360Entity for a request tag and phase id and shows it on a Media360PlayerView.
 * getMediaData shows a loading indicator and hands the call to a Media360PlayerInteractorImp,
 * which reports back through this object's BaseMultiLoadedListener callbacks. Each callback hides
 * the indicator first, then passes on either the entity or the error message.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.Media360Entity;
import com.pelrolio.mediacomponent.interactor.Media360PlayerInteractor;
import com.pelrolio.mediacomponent.interactor.impl.Media360PlayerInteractorImp;
import com.pelrolio.mediacomponent.presenter.Media360PlayPresenter;
import com.pelrolio.mediacomponent.view.Media360PlayerView;

public class Media360PlayerPresenterImp implements Media360PlayPresenter, BaseMultiLoadedListener<Media360Entity> {
    private Context context;
    private Media360PlayerInteractor media360PlayerInteractor;
    private Media360PlayerView media360PlayerView;

    /**
     * The interactor gets the view and this presenter as its listener, so results of
     * getMediaPlayData come back to onSuccess, onError or onException. The history view model is
     * not kept here; it only goes to the interactor.
     */
    public Media360PlayerPresenterImp(MediaHistoryViewModel mediaHistoryViewModel,Context context, Media360PlayerView mediaPlayerView) {
        this.context = context;
        this.media360PlayerView = mediaPlayerView;
        media360PlayerInteractor = new Media360PlayerInteractorImp(mediaHistoryViewModel,context, media360PlayerView,this);
    }

    @Override
    public void getMediaData(String requestTag, String phaseId) {
        media360PlayerView.showLoading(context.getString(R.string.common_loading_message), true);
        media360PlayerInteractor.getMediaPlayData(requestTag, phaseId);
    }

    @Override
    public void onSuccess(int event_tag, Media360Entity data) {
        media360PlayerView.hideLoading();
        media360PlayerView.getMediaData(data);
    }

    @Override
    public void onError(String msg) {
        media360PlayerView.hideLoading();
        media360PlayerView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        media360PlayerView.hideLoading();
        media360PlayerView.showError(msg);
    }

}
