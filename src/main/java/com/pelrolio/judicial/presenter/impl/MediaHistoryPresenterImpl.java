/*
 * Drives a paged media-history screen: loadData may show a loading indicator, then asks an
 * interactor built in the constructor with this object as its listener. The interactor's result
 * comes back through onSuccess, onError or onException, which pass the entity or message on to the
 * view. The showLoading field is the only state the request and the callbacks share.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.MediaHistoryEntity2024;
import com.pelrolio.judicial.interactor.MediaHistoryInteractor;
import com.pelrolio.judicial.interactor.impl.MediaHistoryInteractorImpl;
import com.pelrolio.judicial.presenter.MediaHistoryPresenter;
import com.pelrolio.judicial.view.MediaHistoryView;

public class MediaHistoryPresenterImpl implements MediaHistoryPresenter, BaseMultiLoadedListener<MediaHistoryEntity2024> {

    private MediaHistoryView mediaHistoryView;
    private MediaHistoryInteractor mediaHistoryInteractor;
    private Context mContext;
    /**
     * Holds the flag from the latest loadData call and is never reset, so an earlier request's
     * callback follows it: after loadData(tag, true, 1) then loadData(tag, false, 2), neither
     * result hides the indicator the first call showed.
     */
    private boolean showLoading = false;

    public MediaHistoryPresenterImpl(Context context, MediaHistoryView mediaHistoryView) {
        this.mContext = context;
        this.mediaHistoryView = mediaHistoryView;
        mediaHistoryInteractor = new MediaHistoryInteractorImpl(context, this);
    }

    @Override
    public void loadData(String requestTag, boolean showLoading, int pageNum) {
        this.showLoading = showLoading;
        if (showLoading) {
            mediaHistoryView.showLoading("正在加载中", true);
        }
        mediaHistoryInteractor.loadData(requestTag, pageNum);
    }

    @Override
    public void onSuccess(int event_tag, MediaHistoryEntity2024 data) {
        if (showLoading) {
            mediaHistoryView.hideLoading();
        }
        mediaHistoryView.getData(data);
    }

    @Override
    public void onError(String msg) {
        if (showLoading) {
            mediaHistoryView.hideLoading();
        }
        mediaHistoryView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        if (showLoading) {
            mediaHistoryView.hideLoading();
        }
        mediaHistoryView.showError(msg);
    }
}
