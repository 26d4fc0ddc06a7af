/*
 * Sends a list of downloaded-item entities through a MediaLocalPlayerInteractorImp and shows the
 * returned list on a MediaLocalView. getMediaData shows a loading indicator before delegating.
 * Each of the three callbacks hides the indicator, then passes on the result list or the error
 * message.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.interactor.MediaLocalPlayerInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaLocalPlayerInteractorImp;
import com.pelrolio.mediacomponent.presenter.MediaLocalPlayerPresenter;
import com.pelrolio.mediacomponent.view.MediaLocalView;

import java.util.ArrayList;

public class MediaLocalPlayerPresenterImp implements MediaLocalPlayerPresenter, BaseMultiLoadedListener<ArrayList<DBDownloadExtraEntity> > {
    private Context context;
    private MediaLocalPlayerInteractor mediaLocalPlayerInteractor;
    private MediaLocalView mediaLocalView;

    public MediaLocalPlayerPresenterImp(MediaHistoryViewModel mediaHistoryViewModel, Context context, MediaLocalView mediaPlayerView) {
        this.context = context;
        this.mediaLocalView = mediaPlayerView;
        // The view is shared with the interactor, and this presenter is registered as its
        // listener. The history view model goes only to the interactor.
        mediaLocalPlayerInteractor = new MediaLocalPlayerInteractorImp(mediaHistoryViewModel,context, mediaLocalView,this);
    }

    @Override
    public void getMediaData(String requestTag, ArrayList<DBDownloadExtraEntity> list) {
        mediaLocalView.showLoading(context.getString(R.string.common_loading_message),true);
        mediaLocalPlayerInteractor.getMediaData(requestTag, list);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<DBDownloadExtraEntity>  data) {
        mediaLocalView.hideLoading();
        mediaLocalView.getData(data);
    }

    @Override
    public void onError(String msg) {
        mediaLocalView.hideLoading();
        mediaLocalView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mediaLocalView.hideLoading();
        mediaLocalView.showError(msg);
    }

}
