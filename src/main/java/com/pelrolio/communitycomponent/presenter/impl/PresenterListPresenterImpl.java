/*
 * Loads data for a list screen. loadData shows a loading indicator with the shared loading string
 * and asks the interactor for the list, and the interactor later calls back into this presenter.
 * Each callback hides the indicator first, then either hands the result entity's list to the view
 * or shows the error message. The interactor is given both this listener and the view.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.PartItemEntity;
import com.pelrolio.communitycomponent.interactor.PresenterListInteractor;
import com.pelrolio.communitycomponent.interactor.impl.PresenterListInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.PresenterListPresenter;
import com.pelrolio.communitycomponent.view.PresenterListView;

import java.util.ArrayList;

/**
 * 列表页的Presenter--模式
 *
 */
public class PresenterListPresenterImpl implements PresenterListPresenter, BaseMultiLoadedListener<TkBaseResultEntity<ArrayList<PartItemEntity>>> {
    private Context mContext = null;
    private PresenterListView presenterListView = null;
    private PresenterListInteractor presenterListInteractor = null;

    public PresenterListPresenterImpl(Context context, PresenterListView presenterListView) {
        this.mContext = context;
        this.presenterListView = presenterListView;
        presenterListInteractor = new PresenterListInteractorImpl(context, this, presenterListView);
    }

    @Override
    public void loadData(String requestTag, String lawId) {
        // Shown before the request starts, so the hideLoading in every callback has an indicator
        // to close.
        presenterListView.showLoading(mContext.getString(R.string.common_loading_message), true);
        presenterListInteractor.getListData(requestTag, lawId);
    }

    @Override
    public void onSuccess(int event_tag, TkBaseResultEntity<ArrayList<PartItemEntity>> data) {
        presenterListView.hideLoading();
        // The event tag is ignored; getResultRntity supplies the list passed to the view.
        presenterListView.getListData(data.getResultRntity());
    }

    @Override
    public void onError(String msg) {
        presenterListView.hideLoading();
        presenterListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        presenterListView.hideLoading();
        presenterListView.showError(msg);
    }
}
