/*
 * Loads one product's details. getStoreDetails shows a loader and starts the interactor, which
 * calls back onSuccess, onError or onException on this presenter. Each callback hides the loader
 * first. Success passes the product on as received, and both failure paths end in the view's
 * showError.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.interactor.StoreDetailsInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreDetailsInteractorImpl;
import com.pelrolio.storecomponent.presenter.StoreDetailsPresenter;
import com.pelrolio.storecomponent.view.StoreDetailsView;

/**
 * Acts as the interactor's listener and hands the product to the view.
 */
public class StoreDetailsPresenterImpl implements StoreDetailsPresenter, BaseMultiLoadedListener<StoreCommodityEntity> {
    private Context context;
    private StoreDetailsView detailsView;
    private StoreDetailsInteractor detailsInteractor;

    public StoreDetailsPresenterImpl(Context context, StoreDetailsView detailsView) {
        this.context = context;
        this.detailsView = detailsView;
        // The interactor's constructor here takes the view before the listener, while the list and
        // search presenters pass the listener first.
        this.detailsInteractor = new StoreDetailsInteractorImpl(context, detailsView, this);
    }

    @Override
    public void getStoreDetails(String request_tag, String id, String params_tag) {
        detailsView.showLoading(context.getString(R.string.common_loading_message), false);
        detailsInteractor.getStoreDetails(request_tag, id, params_tag);
    }

    @Override
    public void onSuccess(int event_tag, StoreCommodityEntity data) {
        detailsView.hideLoading();
        // The product is handed on with no null check.
        detailsView.getStoreDetails(data);
    }

    @Override
    public void onError(String msg) {
        detailsView.hideLoading();
        detailsView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        // An exception is reported exactly like an error.
        onError(msg);
    }
}
