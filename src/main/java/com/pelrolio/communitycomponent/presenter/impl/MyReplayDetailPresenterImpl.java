/*
 * Loads the detail of one reply, identified by resourceId, for a MyReplayDetailView through a
 * MyReplayDetailInteractorImpl that calls back into this presenter. A loading indicator is shown
 * before the request and hidden in each callback. On success the result entity's data is cast to
 * MyReplayDetailEntity and handed to the view. Failures of either kind show their message as an
 * error.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.MyReplayDetailEntity;
import com.pelrolio.communitycomponent.interactor.MyReplayDetailInteractor;
import com.pelrolio.communitycomponent.interactor.impl.MyReplayDetailInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.MyReplayDetailPresenter;
import com.pelrolio.communitycomponent.view.MyReplayDetailView;

public class MyReplayDetailPresenterImpl implements MyReplayDetailPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {
    private Context mContext = null;
    private MyReplayDetailView myReplayDetailView = null;
    private MyReplayDetailInteractor myReplayDetailInteractor = null;

    public MyReplayDetailPresenterImpl(Context mContext, MyReplayDetailView myReplayDetailView) {
        this.mContext = mContext;
        this.myReplayDetailView = myReplayDetailView;
        myReplayDetailInteractor = new MyReplayDetailInteractorImpl(mContext, this, myReplayDetailView);
    }


    @Override
    public void loadData(String requestTag, String resourceId) {
        // The indicator is shown first so that the hide in any callback always follows it.
        myReplayDetailView.showLoading("", true);
        myReplayDetailInteractor.loadData(requestTag, resourceId);
    }

    @Override
    public void onSuccess(int event_tag, TkBaseResultEntity data) {
        myReplayDetailView.hideLoading();
        // There is no event-tag check: any success is treated as detail data, so data must be a
        // MyReplayDetailEntity or the cast throws.
        myReplayDetailView.getReplayData((MyReplayDetailEntity) data.getData());
    }

    @Override
    public void onError(String msg) {
        // Errors and exceptions are handled the same way.
        myReplayDetailView.hideLoading();
        myReplayDetailView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        myReplayDetailView.hideLoading();
        myReplayDetailView.showError(msg);
    }
}
