/*
 * Sends the cart's products to be checked and returns the result together with the map that was
 * sent. getRefreshCommodity stores the map, shows a loader and starts the interactor. When the
 * interactor calls onSuccess on this presenter, the stored map goes to the view with the result,
 * so the view can match the checked data to its own entries.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;
import android.util.SparseArray;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreCommoditySpecialOffersEntity;
import com.pelrolio.storecomponent.interactor.StoreVerifyCartInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreVerifyCartInteractorImpl;
import com.pelrolio.storecomponent.presenter.StoreVerifyCartPresenter;
import com.pelrolio.storecomponent.view.StoreVerifyCartView;

/**
 * Acts as the interactor's listener and hands the checked cart to the view together with the map
 * that was sent.
 */
public class StoreVerifyCartPresenterImpl implements StoreVerifyCartPresenter, BaseMultiLoadedListener<StoreCommoditySpecialOffersEntity> {
    private Context context;
    private StoreVerifyCartView verifyCartView;
    private StoreVerifyCartInteractor verifyCartInteractor;
    /**
     * Holds the map from the latest request; onSuccess hands back this same object, and nothing
     * here copies it.
     */
    private SparseArray<StoreCommodityEntity> quantityMap;

    public StoreVerifyCartPresenterImpl(Context context, StoreVerifyCartView verifyCartView) {
        this.context = context;
        this.verifyCartView = verifyCartView;
        this.verifyCartInteractor = new StoreVerifyCartInteractorImpl(context, verifyCartView, this);
    }

    @Override
    public void getRefreshCommodity(String tag, SparseArray<StoreCommodityEntity> quantityMap) {
        // The map is stored before the request starts. If two requests overlap, the answer to the
        // first one is paired with the second map.
        this.quantityMap = quantityMap;
        verifyCartView.showLoading(context.getString(R.string.common_loading_message), false);
        verifyCartInteractor.getRefreshCommodity(tag, quantityMap);
    }

    @Override
    public void onSuccess(int event_tag, StoreCommoditySpecialOffersEntity data) {
        verifyCartView.hideLoading();
        // The result entity is passed on as received, with no null check.
        verifyCartView.getCommodityOfVerified(data, quantityMap);
    }

    @Override
    public void onError(String msg) {
        verifyCartView.hideLoading();
        verifyCartView.showError(msg);
    }

    /**
     * These are the same steps as onError, written out instead of delegated, so both failures look
     * the same to the view.
     */
    @Override
    public void onException(String msg) {
        verifyCartView.hideLoading();
        verifyCartView.showError(msg);
    }
}
