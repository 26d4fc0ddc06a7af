/*
 * Submits changes to an existing refund application, using the same view type and callback pattern
 * as the refund presenter. The update is keyed by dataId and carries only reason, refundGraphId,
 * remark and the two amounts. It has no order, student, channel or product type. The loading
 * dialog shown before the request is hidden in every callback. A success reports true to the view,
 * while failures only raise a short toast.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.interactor.MineRefundUpdateInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineRefundUpdateInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineRefundUpdatePresenter;
import com.pelrolio.minecomponent.view.MineRefundView;

/**
 * 功能：修改退款申请
 */
public class MineRefundUpdatePresenterImpl implements MineRefundUpdatePresenter, BaseMultiLoadedListener<BaseResultEntity> {

    private Context context;
    private MineRefundView refundView;

    private MineRefundUpdateInteractor refundUpdateInteractor;

    public MineRefundUpdatePresenterImpl(Context context, MineRefundView view) {
        this.context = context;
        this.refundView = view;
        // The same MineRefundView used for new refunds receives the result, so the view cannot
        // tell an update from a first application.
        refundUpdateInteractor = new MineRefundUpdateInteractorImpl(context, refundView, this);
    }


    @Override
    public void refundUpdateCommodity(String visitTag, String dataId, String reason, String refundGraphId, String remark, float money, float realMoney) {
        refundView.showLoading("正在退款...", false);
        refundUpdateInteractor.refundUpdateCommodity(visitTag, dataId, reason, refundGraphId,remark, money, realMoney);
    }


    @Override
    public void onSuccess(int event_tag, BaseResultEntity data) {
        refundView.hideLoading();
        refundView.getRefundResult(true);
    }

    @Override
    public void onError(String msg) {
        refundView.hideLoading();
        ToastUtils.showShortToast(context, msg);
    }

    @Override
    public void onException(String msg) {
        refundView.hideLoading();
        ToastUtils.showShortToast(context, msg);
    }
}
