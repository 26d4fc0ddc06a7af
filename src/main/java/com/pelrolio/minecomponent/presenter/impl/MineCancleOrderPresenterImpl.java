/*
 * Cancels an order by handing the request to an interactor, then passes the result back to the
 * view. The constructor builds the interactor with the view and with this presenter as its
 * listener. The interactor's results therefore come back through onSuccess, onError and
 * onException below.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.entity.MineCancleOrderResultEntity;
import com.pelrolio.minecomponent.interactor.MineCancleOrderInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineCancleOrderInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineCancleOrderPresenter;
import com.pelrolio.minecomponent.view.MineCancleOrderView;

public class MineCancleOrderPresenterImpl implements MineCancleOrderPresenter, BaseMultiLoadedListener<MineCancleOrderResultEntity> {
    private Context context;
    private MineCancleOrderView cancleOrderView;
    private MineCancleOrderInteractor cancleOrderInteractor;

    public MineCancleOrderPresenterImpl(Context context, MineCancleOrderView cancleOrderView) {
        this.context = context;
        this.cancleOrderView = cancleOrderView;
        // Passing this makes the presenter the callback target for the cancel request.
        this.cancleOrderInteractor = new MineCancleOrderInteractorImpl(context, cancleOrderView, this);
    }

    @Override
    public void cancleOrder(String requestTag, String userId, String orderId, int position) {
        this.cancleOrderInteractor.cancleOrder(requestTag, userId, orderId, position);
    }

    @Override
    public void onSuccess(int event_tag, MineCancleOrderResultEntity data) {
        // event_tag is not checked, so any success result goes straight to the view.
        this.cancleOrderView.getCancleOrder(data);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onException(String msg) {
        // Only the exception path hides the loading indicator, and no message is sent to the view.
        this.cancleOrderView.hideLoading();
    }
}
