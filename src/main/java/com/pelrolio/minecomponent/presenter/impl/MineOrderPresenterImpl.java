/*
 * Loads pages of orders filtered by state and sends them to the view, either as a refreshed list
 * or as the next page. getOrderInfos stores the flag it is given, and a false value is what opens
 * the loading dialog. The callbacks read that flag to decide whether to hide the dialog and show
 * errors. The request's event tag goes to the interactor, and onSuccess branches on the tag it
 * receives.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineOrderEntity;
import com.pelrolio.minecomponent.interactor.MineOrderInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineOrderInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineOrderPresenter;
import com.pelrolio.minecomponent.view.MineOrderView;

import java.util.ArrayList;

public class MineOrderPresenterImpl implements MineOrderPresenter, BaseMultiLoadedListener<ArrayList<MineOrderEntity>> {
    private Context context;
    private MineOrderView mineOrderView;
    private MineOrderInteractor mineOrderInteractor;
    /**
     * false means the dialog is shown and later hidden. true means a quiet load in which errors
     * are not shown either.
     */
    private boolean showloading;

    public MineOrderPresenterImpl(Context context, MineOrderView mineOrderView) {
        this.context = context;
        this.mineOrderView = mineOrderView;
        mineOrderInteractor = new MineOrderInteractorImpl(context, mineOrderView, this);
    }

    @Override
    public void getOrderInfos(String requestTag, int event_tag, String state, int pageNum, boolean showloading) {
        this.showloading = showloading;
        if (!showloading)
            mineOrderView.showLoading(context.getString(R.string.common_loading_message), true);
        mineOrderInteractor.getOrderInfos(requestTag, event_tag, state, pageNum);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MineOrderEntity> data) {
        if (!showloading)
            mineOrderView.hideLoading();
        // 266: refreshed list, 276: next page
        if (event_tag == 266) {
            mineOrderView.getRefreshOrders(data);
        } else if (event_tag == 276) {
            // A tag other than 266 or 276 reaches neither view method.
            mineOrderView.getLoadmoreOrders(data);
        }
    }

    @Override
    public void onError(String msg) {
        if (!showloading) {
            mineOrderView.hideLoading();
            mineOrderView.showError(msg);
        }
    }

    @Override
    public void onException(String msg) {
        if (!showloading) {
            mineOrderView.hideLoading();
            mineOrderView.showError(msg);
        }
    }
}
