/*
 * Fetches MediaHomeFragmentEntity data for a request tag and course type and shows it on a
 * MediaHomeFragmentView. getMediaHomeFragmentData shows a loading indicator and hands off to a
 * MediaHomeFragmentInteractorImp that reports back here. Success, error and exception all hide the
 * indicator first, then forward the data or the message.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaHomeFragmentEntity;
import com.pelrolio.mediacomponent.interactor.MediaHomefragmentInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaHomeFragmentInteractorImp;
import com.pelrolio.mediacomponent.presenter.MediaHomeFragmentPresenter;
import com.pelrolio.mediacomponent.view.MediaHomeFragmentView;

public class MediaHomeFragmentPresenterImp implements MediaHomeFragmentPresenter, BaseMultiLoadedListener<MediaHomeFragmentEntity> {
    private Context context;
    private MediaHomefragmentInteractor mediaHomefragmentInteractor;
    private MediaHomeFragmentView mediaHomeFragmentView;

    public MediaHomeFragmentPresenterImp(Context context, MediaHomeFragmentView mediaHomeFragmentView) {
        this.context = context;
        this.mediaHomeFragmentView = mediaHomeFragmentView;
        // Unlike the player presenters, no history view model is involved; the interactor gets
        // only the context, the view and this presenter as listener.
        mediaHomefragmentInteractor = new MediaHomeFragmentInteractorImp(context, mediaHomeFragmentView, this);
    }

    @Override
    public void getMediaHomeFragmentData(String requestTag, String courseType) {
        // The second argument is false here, while the other presenters that show loading pass
        // true; what it controls is decided by the view.
        mediaHomeFragmentView.showLoading(context.getString(R.string.common_loading_message), false);
        mediaHomefragmentInteractor.getMediaHomeFragmentData(requestTag, courseType);
    }

    @Override
    public void onSuccess(int event_tag, MediaHomeFragmentEntity data) {
        mediaHomeFragmentView.hideLoading();
        mediaHomeFragmentView.getMediaHomeFragmentData(data);
    }

    @Override
    public void onError(String msg) {
        mediaHomeFragmentView.hideLoading();
        mediaHomeFragmentView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mediaHomeFragmentView.hideLoading();
        mediaHomeFragmentView.showError(msg);
    }

}
