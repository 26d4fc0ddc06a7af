/*
 * Fetches a class's lessons grouped by day for the lesson picker. getMediaListInfo shows loading,
 * then asks MediaSelectInteractorImpl for classId and days. The interactor answers through this
 * object's listener methods, and each of them hides loading before handing the view the nested
 * list or the message.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;
import com.pelrolio.mediacomponent.interactor.MediaSelectInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaSelectInteractorImpl;
import com.pelrolio.mediacomponent.presenter.MediaSelectPresenter;
import com.pelrolio.mediacomponent.view.MediaSelectView;

import java.util.ArrayList;

/**
 * Lessons of a class by day, handed to the lesson picker.
 */
public class MediaSelectPresenterImpl implements MediaSelectPresenter, BaseMultiLoadedListener<ArrayList<ArrayList<MediaSectionItemEntity>>> {
    private Context context;
    private MediaSelectView mediaSelectView;
    private MediaSelectInteractor interactor;

    public MediaSelectPresenterImpl(Context context, MediaSelectView mediaSelectView) {
        this.context = context;
        this.mediaSelectView = mediaSelectView;
        interactor = new MediaSelectInteractorImpl(context, mediaSelectView, this);
    }

    @Override
    public void getMediaListInfo(String requestTag, String classId, String days) {
        mediaSelectView.showLoading(context.getString(R.string.common_loading_message), true);
        // classId goes into the interactor parameter named id.
        interactor.getMediaListInfo(requestTag, classId, days);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<ArrayList<MediaSectionItemEntity>> data) {
        mediaSelectView.hideLoading();
        mediaSelectView.getMediaLIstInfo(data);
    }

    @Override
    public void onError(String msg) {
        mediaSelectView.hideLoading();
        mediaSelectView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mediaSelectView.hideLoading();
        mediaSelectView.showError(msg);
    }
}
