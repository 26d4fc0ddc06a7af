/*
 * Fetches a class's lessons for the old objective player. getMediaData shows loading and asks
 * MediaPlayInteractorImp for classId and days. The interactor reports back through this object's
 * listener methods, which hide loading and pass either the MediaPlayEntity or the error message to
 * the view.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaPlayEntity;
import com.pelrolio.mediacomponent.interactor.MediaPlayInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaPlayInteractorImp;
import com.pelrolio.mediacomponent.presenter.MediaPlayPresenter;
import com.pelrolio.mediacomponent.view.MediaPlayView;

/**
 * Lessons of a class by day, handed to the old objective player.
 */
public class MediaPlayPresenterImp implements MediaPlayPresenter, BaseMultiLoadedListener<MediaPlayEntity> {
    private Context context;
    private MediaPlayView mediaPlayView;
    private MediaPlayInteractor interactor;

    public MediaPlayPresenterImp(Context context, MediaPlayView mediaPlayView) {
        this.context = context;
        this.mediaPlayView = mediaPlayView;
        interactor = new MediaPlayInteractorImp(context, mediaPlayView, this);
    }

    @Override
    public void getMediaData(String requestTag, String classId, String days) {
        mediaPlayView.showLoading(context.getString(R.string.common_loading_message), true);
        // days is a String passed through unchanged, and this class does no parsing of it.
        interactor.getMediaPlayData(requestTag, classId, days);
    }

    @Override
    public void onSuccess(int event_tag, MediaPlayEntity data) {
        mediaPlayView.hideLoading();
        mediaPlayView.getMediaData(data);
    }

    @Override
    public void onError(String msg) {
        mediaPlayView.hideLoading();
        mediaPlayView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mediaPlayView.hideLoading();
        mediaPlayView.showError(msg);
    }
}
