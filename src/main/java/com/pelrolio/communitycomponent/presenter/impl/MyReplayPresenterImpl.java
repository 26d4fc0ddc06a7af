/*
 * Pages through the user's replies for a MyReplayView through a MyReplayInteractorImpl, with
 * postId and num passed on as given. A loading indicator with the shared loading message is shown
 * only when the caller asks for it. Every callback first ends the view's refresh and load-more
 * state, then hides the indicator, then delivers the list or the error.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.MyReplayEntity;
import com.pelrolio.communitycomponent.interactor.MyReplayInteractor;
import com.pelrolio.communitycomponent.interactor.impl.MyReplayInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.MyReplayPresenter;
import com.pelrolio.communitycomponent.view.MyReplayView;

import java.util.ArrayList;

public class MyReplayPresenterImpl implements MyReplayPresenter, BaseMultiLoadedListener<ArrayList<MyReplayEntity>> {
    private Context mContext = null;
    private MyReplayView myReplayView = null;
    private MyReplayInteractor myReplayInteractor = null;

    public MyReplayPresenterImpl(Context mContext, MyReplayView myReplayView) {
        this.mContext = mContext;
        this.myReplayView = myReplayView;
        myReplayInteractor = new MyReplayInteractorImpl(mContext, this, myReplayView);
    }


    @Override
    public void loadData(String requestTag, boolean showLoading, int postId, int num) {
        if (showLoading) {
            // The indicator text comes from the common_loading_message string resource, which is
            // why the context is kept.
            myReplayView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        myReplayInteractor.loadData(requestTag, postId, num);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MyReplayEntity> list) {
        // Both calls run on every outcome, even when no indicator was shown, so the view's
        // hideLoading must tolerate being called with nothing showing.
        myReplayView.finishRefreshLoadmore();
        myReplayView.hideLoading();
        // The list is passed straight through, so an empty page reaches the view like any other.
        myReplayView.getData(list);
    }

    @Override
    public void onError(String msg) {
        myReplayView.finishRefreshLoadmore();
        myReplayView.hideLoading();
        myReplayView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        myReplayView.finishRefreshLoadmore();
        myReplayView.hideLoading();
        myReplayView.showError(msg);
    }
}
