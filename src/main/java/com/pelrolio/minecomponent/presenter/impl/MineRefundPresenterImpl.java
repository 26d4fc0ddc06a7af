/*
 * Sends a refund request for a purchased item and reports the outcome back to the refund view. The
 * constructor builds the interactor with this presenter as its listener. refundCommodity shows a
 * blocking loading dialog and passes every argument through unchanged. The interactor later
 * answers through onSuccess, onError or onException, and each of these first hides that dialog.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.interactor.MineRefundInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineRefundInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineRefundPresenter;
import com.pelrolio.minecomponent.view.MineRefundView;

/**
 * 功能：商品申请退款
 */
public class MineRefundPresenterImpl implements MineRefundPresenter, BaseMultiLoadedListener<BaseResultEntity> {

    private Context context;
    private MineRefundView refundView;

    private MineRefundInteractor refundInteractor;

    public MineRefundPresenterImpl(Context context, MineRefundView view) {
        this.context = context;
        this.refundView = view;
        // Passing this as the listener is what routes the network result back into the three
        // callbacks below.
        refundInteractor = new MineRefundInteractorImpl(context, refundView, this);
    }


    @Override
    public void refundCommodity(String visitTag, String dataId, String orderId, String studentId, String channel, String reason, String refundGraphId, String remark, int productType, float money, float realMoney) {
        refundView.showLoading("正在退款...", false);
        refundInteractor.refundCommodity(visitTag, dataId, orderId, studentId, channel, reason, refundGraphId,remark, productType, money, realMoney);
    }


    @Override
    public void onSuccess(int event_tag, BaseResultEntity data) {
        refundView.hideLoading();
        // The response body is not read, so any call the interactor reports as a success counts as
        // a finished refund.
        refundView.getRefundResult(true);
    }

    @Override
    public void onError(String msg) {
        refundView.hideLoading();
        // On failure the view gets no result callback, only a short toast of the message.
        ToastUtils.showShortToast(context, msg);
    }

    @Override
    public void onException(String msg) {
        refundView.hideLoading();
        ToastUtils.showShortToast(context, msg);
    }
}
