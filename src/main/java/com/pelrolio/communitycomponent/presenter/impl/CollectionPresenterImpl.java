/*
 * Forwards a collect or un-collect request to its interactor and passes the server's result
 * message back to the view. The interactor is built with this presenter as its listener, so its
 * outcomes arrive through the three callbacks below.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.interactor.CollectionInteractor;
import com.pelrolio.communitycomponent.interactor.impl.CollectionInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.CollectionPresenter;
import com.pelrolio.communitycomponent.view.CollectionView;

public class CollectionPresenterImpl implements CollectionPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private Context mContext = null;
    private CollectionView collectView = null;
    private CollectionInteractor collectInteractor = null;

    public CollectionPresenterImpl(Context mContext, CollectionView collectView) {
        this.mContext = mContext;
        this.collectView = collectView;
        this.collectInteractor = new CollectionInteractorImpl(mContext, this, collectView);
    }

    @Override
    public void collect(String requestTag, boolean isCollected, String qType, String qId) {
        // isCollected is passed through unchanged; the interactor decides whether to add or
        // remove.
        collectInteractor.collect(requestTag, isCollected, qType, qId);
    }


    @Override
    public void onSuccess(int addOrDel, TkBaseResultEntity data) {
        // Every success code is handled the same way: only the result message reaches the view,
        // and the data payload is ignored.
        collectView.collectionOrCancle(data.getResultMsg());
    }

    @Override
    public void onError(String msg) {
        // Both failure callbacks only hide the loading indicator. The message is dropped, and the
        // view is not told about the error.
        collectView.hideLoading();
    }

    @Override
    public void onException(String msg) {
        collectView.hideLoading();
    }
}
