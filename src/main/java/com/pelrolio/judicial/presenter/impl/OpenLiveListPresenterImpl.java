/*
 * Loads a paged open-live list of a given type, calling the view's cancleRefresh before the
 * request and on every callback. The showLoading flag set by loadData decides whether the
 * indicator is shown and hidden, and also whether failures reach the view at all.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.OpenLiveListEntity;
import com.pelrolio.judicial.interactor.OpenLiveListInteractor;
import com.pelrolio.judicial.interactor.impl.OpenLiveListInteractorImpl;
import com.pelrolio.judicial.presenter.OpenLiveListPresenter;
import com.pelrolio.judicial.view.OpenLiveListView;

import java.util.ArrayList;

public class OpenLiveListPresenterImpl implements OpenLiveListPresenter, BaseMultiLoadedListener<ArrayList<OpenLiveListEntity>> {

    private Context context;
    private OpenLiveListView openLiveListView;
    private OpenLiveListInteractor openLiveListInteractor;
    private boolean showLoading = false;

    public OpenLiveListPresenterImpl(Context context, OpenLiveListView openLiveListView) {
        this.context = context;
        this.openLiveListView = openLiveListView;
        openLiveListInteractor = new OpenLiveListInteractorImpl(context, openLiveListView, this);
    }

    @Override
    public void loadData(String requestTag, boolean showLoading, String type, int pageNum) {
        this.showLoading = showLoading;
        // Runs before the request as well as in each callback, so the view's refresh state is
        // cleared even before any callback arrives.
        openLiveListView.cancleRefresh();
        if (showLoading) {
            openLiveListView.showLoading(context.getString(R.string.common_loading_message), true);
        }
        openLiveListInteractor.loadData(requestTag, type, pageNum);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<OpenLiveListEntity> data) {
        openLiveListView.cancleRefresh();
        if (showLoading) {
            openLiveListView.hideLoading();
        }
        openLiveListView.getData(data);
    }

    @Override
    public void onError(String msg) {
        openLiveListView.cancleRefresh();
        if (showLoading) {
            openLiveListView.hideLoading();
            openLiveListView.showError(msg);
        }
    }

    @Override
    public void onException(String msg) {
        openLiveListView.cancleRefresh();
        if (showLoading) {
            openLiveListView.hideLoading();
            openLiveListView.showError(msg);
        }
    }
}
