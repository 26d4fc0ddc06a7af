/*
 * Loads the store home fragment list through an interactor and hands it to the view's
 * initializeViews. Unlike the other presenters here, it shows no loading indicator, and onError
 * and onException are empty, so a failed load leaves the view with no call at all.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.storecomponent.interactor.StoreHomeFragmentInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreHomeFragmentInteractorImp;
import com.pelrolio.storecomponent.presenter.StoreHomeFragmentPresenter;
import com.pelrolio.storecomponent.view.StoreHomeFragmentView;

import java.util.ArrayList;

public class StoreHomeFragmentPresenterImpl implements StoreHomeFragmentPresenter, BaseMultiLoadedListener<ArrayList<BaseLazyFragment>> {
    private Context context;
    private StoreHomeFragmentView storeHomeFragmentView;
    private StoreHomeFragmentInteractor storeHomeFragmentInteractor;

    public StoreHomeFragmentPresenterImpl(Context context, StoreHomeFragmentView storeHomeFragmentView) {
        this.context = context;
        this.storeHomeFragmentView = storeHomeFragmentView;
        // The interactor is given the context and this listener, but not the view; results reach
        // the view only through onSuccess.
        storeHomeFragmentInteractor = new StoreHomeFragmentInteractorImp(context, this);
    }


    @Override
    public void loadFragments(String eventTag) {
        storeHomeFragmentInteractor.loadFragments(eventTag);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<BaseLazyFragment> data) {
        storeHomeFragmentView.initializeViews(data);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onException(String msg) {

    }
}
