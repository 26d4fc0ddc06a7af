/*
 * refundInfo shows the common loading message and passes the request tag, id, oid and refundFlag
 * unchanged to MineRefundInfoInteractorImpl, which gets the view and this presenter as its
 * listener. Success hands the MineRefundInfoEntity to getRefundInfo. Errors and exceptions both
 * hide loading and show a short toast through ToastUtils using the field context; the view
 * receives nothing else.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRefundInfoEntity;
import com.pelrolio.minecomponent.interactor.MineRefundInfoInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineRefundInfoInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineRefundInfoPresenter;
import com.pelrolio.minecomponent.view.MineRefundInfoView;

public class MineRefundInfoPresenterImpl implements MineRefundInfoPresenter, BaseMultiLoadedListener<MineRefundInfoEntity> {
    private Context context;
    private MineRefundInfoView view;
    private MineRefundInfoInteractor interactor;

    public MineRefundInfoPresenterImpl(Context context, MineRefundInfoView view) {
        this.context = context;
        this.view = view;
        interactor = new MineRefundInfoInteractorImpl(context, view, this);
    }

    @Override
    public void refundInfo(String requestTag, String id, String oid, int refundFlag) {
        view.showLoading(context.getString(R.string.common_loading_message), true);
        interactor.refundInfo(requestTag, id, oid, refundFlag);
    }

    @Override
    public void onSuccess(int event_tag, MineRefundInfoEntity data) {
        view.hideLoading();
        // event_tag is not read, so refundFlag does not change which view callback runs.
        view.getRefundInfo(data);
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        ToastUtils.showShortToast(context, msg);
    }

    @Override
    public void onException(String msg) {
        view.hideLoading();
        ToastUtils.showShortToast(context, msg);
    }
}
