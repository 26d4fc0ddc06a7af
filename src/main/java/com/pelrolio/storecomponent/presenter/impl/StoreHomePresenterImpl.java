/*
 * Turns a list of categories into the store home's pager pages: the interactor builds the
 * fragments and the view gets them straight away. No listener or callback is involved, so
 * initialized finishes synchronously.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.storecomponent.entity.StoreTypeEntity;
import com.pelrolio.storecomponent.interactor.StoreHomeInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreHomeInteractorImpl;
import com.pelrolio.storecomponent.view.StoreHomeView;

import java.util.ArrayList;

/**
 * Builds the store home's pages from its categories and hands them to the view.
 */
public class StoreHomePresenterImpl {
    private Context context;
    private StoreHomeView homeView;
    private StoreHomeInteractor homeInteractor;

    public StoreHomePresenterImpl(Context context, StoreHomeView homeView) {
        this.context = context;
        this.homeView = homeView;
        // The interactor is built without a context; the context is passed on each call instead.
        this.homeInteractor = new StoreHomeInteractorImpl();
    }

    public void initialized(ArrayList<StoreTypeEntity> types) {
        homeView.initializeViews(homeInteractor.getPagerFragments(context, types));
    }
}
