/*
 * Submits an order and reports what came back. getOrder shows a loader and hands the request
 * entity to the interactor, which answers through this presenter's callbacks. Success passes the
 * created order to the view. An error or an exception also calls the view's getOrder, with null,
 * instead of showError.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreOrderEntity;
import com.pelrolio.storecomponent.entity.StoreRequestGetPostageEntity;
import com.pelrolio.storecomponent.interactor.StoreOrderInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreOrderInteractorImpl;
import com.pelrolio.storecomponent.presenter.StoreOrderPresenter;
import com.pelrolio.storecomponent.view.StoreOrderView;

/**
 * Acts as the interactor's listener. The view's getOrder runs on every outcome (with null when no
 * order was made, and it then tells the user), so the pay button it disabled comes back.
 */
public class StoreOrderPresenterImpl implements StoreOrderPresenter, BaseMultiLoadedListener<StoreOrderEntity> {
    private Context context;
    private StoreOrderView orderView;
    private StoreOrderInteractor orderInteractor;

    public StoreOrderPresenterImpl(Context context, StoreOrderView orderView) {
        this.context = context;
        this.orderView = orderView;
        this.orderInteractor = new StoreOrderInteractorImpl(context, orderView, this);
    }

    @Override
    public void getOrder(String tag, StoreRequestGetPostageEntity requestEntity) {
        orderView.showLoading(context.getString(R.string.common_loading_message), false);
        // The request entity is passed on unchanged; this presenter neither reads nor checks it.
        orderInteractor.getOrder(tag, requestEntity);
    }

    @Override
    public void onSuccess(int event_tag, StoreOrderEntity data) {
        orderView.hideLoading();
        orderView.getOrder(data);
    }

    @Override
    public void onError(String msg) {
        orderView.hideLoading();
        // The error message is dropped here; the view learns only that no order came back.
        orderView.getOrder(null);
    }

    @Override
    public void onException(String msg) {
        // An exception takes the same null path as an error.
        onError(msg);
    }
}
