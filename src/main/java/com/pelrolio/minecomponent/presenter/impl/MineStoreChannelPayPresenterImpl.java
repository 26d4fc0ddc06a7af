/*
 * Fetches the payment parameters for an order so the pay-method view can go on to payment.
 * getOrderInfo forwards the order id and totgcoin unchanged to the interactor. A success hands the
 * returned entity straight to getOrder, and both failure callbacks only show a short toast. No
 * loading indicator is shown or hidden here, unlike the refund presenters.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.entity.MineStorePayParamsEntity;
import com.pelrolio.minecomponent.interactor.MineStoreChannelPayInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineStoreChannelPayInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineStoreChannelPayPresenter;
import com.pelrolio.minecomponent.view.MineStoreChannelPayView;

/**
 * 功能：选择支付方式数据加载
 */
public class MineStoreChannelPayPresenterImpl implements MineStoreChannelPayPresenter, BaseMultiLoadedListener<MineStorePayParamsEntity> {

    private Context context;
    private MineStoreChannelPayView channelPayView;
    private MineStoreChannelPayInteractor channelPayInteractor;

    public MineStoreChannelPayPresenterImpl(Context context, MineStoreChannelPayView channelPayView) {
        this.context = context;
        this.channelPayView = channelPayView;
        channelPayInteractor = new MineStoreChannelPayInteractorImpl(context, channelPayView, this);
    }


    @Override
    public void getOrderInfo(String visitTag, String orderId, String totgcoin) {
        channelPayInteractor.getOrderInfo(visitTag, orderId, totgcoin);
    }

    @Override
    public void onSuccess(int event_tag, MineStorePayParamsEntity entity) {
        // The entity is passed on without checks, so a null from the interactor reaches the view
        // as is.
        channelPayView.getOrder(entity);
    }

    @Override
    public void onError(String msg) {
        // Uses the platform Toast directly rather than ToastUtils, and the view is told nothing
        // about the failure.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onException(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
