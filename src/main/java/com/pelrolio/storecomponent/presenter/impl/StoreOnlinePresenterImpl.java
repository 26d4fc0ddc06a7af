/*
 * Loads the online categories for a product id. getOnlineType shows a loader and starts the
 * interactor, which reports back to this presenter through onSuccess, onError or onException.
 * Success hides the loader and gives the view the list. The failure paths hide the loader and show
 * the message.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;
import com.pelrolio.storecomponent.interactor.StoreOnlineInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreOnlineInteractorImpl;
import com.pelrolio.storecomponent.presenter.StoreOnlinePresenter;
import com.pelrolio.storecomponent.view.StoreOnlineView;

import java.util.ArrayList;

/**
 * Acts as the interactor's listener and hands the categories to the view.
 */
public class StoreOnlinePresenterImpl implements StoreOnlinePresenter, BaseMultiLoadedListener<ArrayList<StoreTypeEntity>> {
    private Context context;
    private StoreOnlineView onlineView;
    private StoreOnlineInteractor onlineInteractor;

    public StoreOnlinePresenterImpl(Context context, StoreOnlineView onlineView) {
        this.context = context;
        this.onlineView = onlineView;
        // Passing this as the listener is what routes the interactor's results into the callbacks
        // below.
        this.onlineInteractor = new StoreOnlineInteractorImpl(context, onlineView, this);
    }

    @Override
    public void getOnlineType(String tag, int productID) {
        onlineView.showLoading(context.getString(R.string.common_loading_message), false);
        onlineInteractor.getOnlineType(tag, productID);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<StoreTypeEntity> data) {
        onlineView.hideLoading();
        // A null result becomes an empty list, so getOnlineType on the view is never handed null
        // from this path.
        onlineView.getOnlineType(data != null ? data : new ArrayList<StoreTypeEntity>());
    }

    @Override
    public void onError(String msg) {
        onlineView.hideLoading();
        onlineView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        // An exception is reported exactly like an error, through showError.
        onError(msg);
    }
}
