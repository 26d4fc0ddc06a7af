/*
 * Loads postage and delivery addresses for a commodity order. loadPostageAndAdd shows loading and
 * hands the request and address list to an interactor that calls back into this presenter. A
 * result goes to getPostageAndAddresses on the view, and either failure path shows the message
 * through showError. Every result path hides loading first.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.AddressEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StorePostageAndAddressesEntity;
import com.pelrolio.storecomponent.entity.StoreRequestGetPostageEntity;
import com.pelrolio.storecomponent.interactor.StoreCommodityListCouponInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreCommodityListCouponInteractorImpl;
import com.pelrolio.storecomponent.presenter.StoreCommodityListCouponPresenter;
import com.pelrolio.storecomponent.view.StoreCommodityOrderView;

import java.util.ArrayList;

public class StoreCommodityListCouponPresenterImpl implements StoreCommodityListCouponPresenter, BaseMultiLoadedListener<StorePostageAndAddressesEntity> {
    private Context context;
    private StoreCommodityOrderView storeCommodityOrderView;
    private StoreCommodityListCouponInteractor commodityListCouponInteractor;

    public StoreCommodityListCouponPresenterImpl(Context context, StoreCommodityOrderView storeCommodityOrderView) {
        this.context = context;
        this.storeCommodityOrderView = storeCommodityOrderView;
        this.commodityListCouponInteractor = new StoreCommodityListCouponInteractorImpl(context, storeCommodityOrderView, this);
    }

    @Override
    public void loadPostageAndAdd(String eventTag, boolean isShowLoading, StoreRequestGetPostageEntity commodityListEntity, ArrayList<AddressEntity> addressEntities) {
        // The caller's flag is passed straight through as showLoading's second argument.
        storeCommodityOrderView.showLoading(context.getString(R.string.common_loading_message), isShowLoading);
        // Results arrive later through the three listener methods below, not as a return value.
        commodityListCouponInteractor.getOrderInfo(eventTag, commodityListEntity, addressEntities);
    }

    @Override
    public void onSuccess(int event_tag, StorePostageAndAddressesEntity data) {
        storeCommodityOrderView.hideLoading();
        storeCommodityOrderView.getPostageAndAddresses(data);
    }

    /**
     * onError and onException behave identically here.
     */
    @Override
    public void onError(String msg) {
        storeCommodityOrderView.hideLoading();
        storeCommodityOrderView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        storeCommodityOrderView.hideLoading();
        storeCommodityOrderView.showError(msg);
    }
}
