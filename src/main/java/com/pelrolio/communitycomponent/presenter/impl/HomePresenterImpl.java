/*
 * Connects the home screen view to its interactor. The constructor builds a HomeInteractorImpl
 * with this presenter as its result listener and with the view. Caution data loaded by the
 * interactor comes back through onSuccess and goes straight to the view. The pager fragments, in
 * contrast, are fetched directly from the interactor and handed to the view when initialized runs.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.CautionEntity;
import com.pelrolio.communitycomponent.interactor.HomeMainInteractor;
import com.pelrolio.communitycomponent.interactor.impl.HomeInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.HomeMainPresenter;
import com.pelrolio.communitycomponent.view.HomeMainView;

public class HomePresenterImpl implements HomeMainPresenter, BaseMultiLoadedListener<CautionEntity> {

    private Context mContext = null;
    private HomeMainView mHomeView = null;
    private HomeMainInteractor mHomeInteractor = null;

    /**
     * A null view is rejected up front because the callbacks write to it; the context is not
     * checked.
     */
    public HomePresenterImpl(Context context, HomeMainView view) {
        if (view == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        }
        this.mContext = context;
        this.mHomeView = view;
        // The interactor is created last, after both fields are set, so any result it reports into
        // onSuccess finds the view in place.
        mHomeInteractor = new HomeInteractorImpl(context, this, view);
    }


    @Override
    public void initialized() {
        mHomeView.initializeViews(mHomeInteractor.getPagerFragments(mContext));
    }

    @Override
    public void getCaution() {
        mHomeInteractor.getCaution();
    }

    @Override
    public void onSuccess(int event_tag, CautionEntity data) {
        mHomeView.getCautionData(data);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onException(String msg) {

    }
}
