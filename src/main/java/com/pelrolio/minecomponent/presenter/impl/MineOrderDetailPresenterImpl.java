/*
 * Loads one order's detail into MineOrderDetailView. getOrderDetailInfos shows the common loading
 * message, then forwards the request tag, tid and oid to MineOrderDetailInteractorImpl, which
 * reports back through this object's listener methods. Success hands the entity to the view.
 * Errors and exceptions both hide the loading and go to the view's showError, not to a toast.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineOrderDetailEntity;
import com.pelrolio.minecomponent.interactor.MineOrderDetailInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineOrderDetailInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineOrderDetailPresenter;
import com.pelrolio.minecomponent.view.MineOrderDetailView;

public class MineOrderDetailPresenterImpl implements MineOrderDetailPresenter, BaseMultiLoadedListener<MineOrderDetailEntity> {
    private Context context;
    private MineOrderDetailView view;
    private MineOrderDetailInteractor interactor;

    public MineOrderDetailPresenterImpl(Context context, MineOrderDetailView view) {
        this.context = context;
        this.view = view;
        interactor = new MineOrderDetailInteractorImpl(context, view, this);
    }

    @Override
    public void getOrderDetailInfos(String requestTag, String tid, String oid) {
        view.showLoading(context.getString(R.string.common_loading_message), true);
        interactor.getOrderDetailInfos(requestTag, tid, oid);
    }

    @Override
    public void onSuccess(int event_tag, MineOrderDetailEntity data) {
        // Every callback hides loading first, pairing with the showLoading in getOrderDetailInfos
        // so the indicator is closed on each outcome.
        view.hideLoading();
        view.getMineOrderDetail(data);
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    @Override
    public void onException(String msg) {
        view.hideLoading();
        view.showError(msg);
    }
}
