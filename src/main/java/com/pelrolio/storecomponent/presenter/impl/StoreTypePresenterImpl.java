/*
 * Loads a product's categories together with web info. getType shows a loader and starts the
 * interactor, which answers through this presenter. onSuccess splits the combined entity into two
 * view calls: the categories first, then the web info.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreTypeAndWebEntity;
import com.pelrolio.storecomponent.interactor.StoreTypeInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreTypeInteractorImpl;
import com.pelrolio.storecomponent.presenter.StoreTypePresenter;
import com.pelrolio.storecomponent.view.StoreTypeView;

/**
 * Acts as the interactor's listener: the categories build the pages, the broadcast the title.
 */
public class StoreTypePresenterImpl implements StoreTypePresenter, BaseMultiLoadedListener<StoreTypeAndWebEntity> {
    private Context context;
    private StoreTypeView typeView;
    private StoreTypeInteractor typeInteractor;

    public StoreTypePresenterImpl(Context context, StoreTypeView typeView) {
        this.context = context;
        this.typeView = typeView;
        this.typeInteractor = new StoreTypeInteractorImpl(context, this, typeView);
    }

    @Override
    public void getType(String tag, String productID) {
        typeView.showLoading(context.getString(R.string.common_loading_message), false);
        // The product id stays a string here, while the online presenter takes an int.
        typeInteractor.getType(tag, productID);
    }

    @Override
    public void onSuccess(int event_tag, StoreTypeAndWebEntity data) {
        typeView.hideLoading();
        // Pages are built from the categories before the title is set, so getWebTitle runs after
        // getView.
        typeView.getView(data.getTypes());
        typeView.getWebTitle(data.getWebInfo());
    }

    @Override
    public void onError(String msg) {
        typeView.hideLoading();
        typeView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        // An exception is reported exactly like an error.
        onError(msg);
    }
}
