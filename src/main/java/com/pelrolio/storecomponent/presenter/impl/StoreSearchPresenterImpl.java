/*
 * Runs a product search. getSearch shows a loader and starts the interactor, which calls back
 * onSuccess, onError or onException on this presenter. Success hides the loader and gives the view
 * the results, with null swapped for an empty list. Both failure paths hide the loader and show
 * the message.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.interactor.StoreSearchInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreSearchInteractorImpl;
import com.pelrolio.storecomponent.presenter.StoreSearchPresenter;
import com.pelrolio.storecomponent.view.StoreSearchListView;

import java.util.ArrayList;

/**
 * Acts as the interactor's listener and hands the found products to the view.
 */
public class StoreSearchPresenterImpl implements StoreSearchPresenter, BaseMultiLoadedListener<ArrayList<StoreCommodityEntity>> {
    private Context context;
    private StoreSearchListView searchListView;
    private StoreSearchInteractor searchInteractor;

    public StoreSearchPresenterImpl(Context context, StoreSearchListView searchListView) {
        this.context = context;
        this.searchListView = searchListView;
        // The listener comes before the view in this constructor, the reverse of the details and
        // online interactors.
        this.searchInteractor = new StoreSearchInteractorImpl(context, this, searchListView);
    }

    @Override
    public void getSearch(String tag, String search) {
        searchListView.showLoading(context.getString(R.string.common_loading_message), false);
        // The search text goes through as given; an empty or null string is not filtered here.
        searchInteractor.getSearch(tag, search);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<StoreCommodityEntity> data) {
        searchListView.hideLoading();
        // On this path getSearchData always receives a list, empty when the server sent none.
        searchListView.getSearchData(data != null ? data : new ArrayList<StoreCommodityEntity>());
    }

    @Override
    public void onError(String msg) {
        searchListView.hideLoading();
        searchListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        onError(msg);
    }
}
