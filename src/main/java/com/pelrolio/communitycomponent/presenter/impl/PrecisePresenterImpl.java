/*
 * Builds the home view's pages. On initialized it asks an interactor for the pager fragments,
 * using the stored context, and passes the result straight to the view's initializeViews.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.interactor.HomeInteractor;
import com.pelrolio.communitycomponent.interactor.impl.PresenterInteractorImpl;
import com.pelrolio.communitycomponent.presenter.HomePresenter;
import com.pelrolio.communitycomponent.view.HomeView;

/**
 * 主页的Presenter--模式
 */
public class PrecisePresenterImpl implements HomePresenter {
    private Context mContext = null;
    private HomeView mHomeView = null;
    private HomeInteractor interactor = null;

    public PrecisePresenterImpl(Context context, HomeView homeView) {
        // Only the view is checked. A null context is stored and later passed to getPagerFragments
        // as is.
        if (homeView == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        }
        mContext = context;
        this.mHomeView = homeView;
        interactor = new PresenterInteractorImpl();
    }

    @Override
    public void initialized() {
        mHomeView.initializeViews(interactor.getPagerFragments(mContext));
    }
}
