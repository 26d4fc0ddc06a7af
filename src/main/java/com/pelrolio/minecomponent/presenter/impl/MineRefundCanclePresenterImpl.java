/*
 * Cancels a refund for an order and reports the outcome. cancleRefund shows a loading message, and
 * then the interactor calls back here. On success the view is told the refund result is true. On
 * either failure path the dialog is hidden and the message is shown as a short toast instead of
 * being passed to the view.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.interactor.MineRefundCancleInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineRefundCancleInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineRefundCanclePresenter;
import com.pelrolio.minecomponent.view.MineRefundView;

public class MineRefundCanclePresenterImpl implements MineRefundCanclePresenter, BaseMultiLoadedListener<BaseResultEntity>{
    private Context context;
    private MineRefundView mineRefundView;
    private MineRefundCancleInteractor refundCancleInteractor;

    public MineRefundCanclePresenterImpl(Context context, MineRefundView mineRefundView) {
        this.context = context;
        this.mineRefundView = mineRefundView;
        this.refundCancleInteractor = new MineRefundCancleInteractorImpl(context,mineRefundView,this);
    }

    @Override
    public void cancleRefund(String requestTag, String orderId) {
        // The second argument is false here, while the list presenters above pass true.
        mineRefundView.showLoading(context.getString(R.string.common_loading_message),false);
        refundCancleInteractor.refundCancle(requestTag,orderId);
    }

    @Override
    public void onSuccess(int event_tag, BaseResultEntity data) {
        mineRefundView.hideLoading();
        // The response entity is not inspected, so any success callback counts as a cancelled
        // refund.
        mineRefundView.getRefundResult(true);
    }

    @Override
    public void onError(String msg) {
        mineRefundView.hideLoading();
        ToastUtils.showShortToast(context,msg);
    }

    @Override
    public void onException(String msg) {
        mineRefundView.hideLoading();
        ToastUtils.showShortToast(context,msg);
    }
}
