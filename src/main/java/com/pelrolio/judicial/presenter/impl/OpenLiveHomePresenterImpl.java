/*
 * Loads the tab list for the open-live home screen, showing a loading message from string
 * resources first, and can also start a banner load. The interactor receives both the view and
 * this presenter as its listener. Every callback hides the indicator and passes the data or an
 * error message to the view.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.OpenLiveTabEntity;
import com.pelrolio.judicial.interactor.OpenLiveHomeInteractor;
import com.pelrolio.judicial.interactor.impl.OpenLiveHomeInteractorImpl;
import com.pelrolio.judicial.presenter.OpenLiveHomePresenter;
import com.pelrolio.judicial.view.OpenLiveHomeView;

import java.util.ArrayList;

public class OpenLiveHomePresenterImpl implements OpenLiveHomePresenter, BaseMultiLoadedListener<ArrayList<OpenLiveTabEntity>> {

    private Context context;
    private OpenLiveHomeView openLiveHomeView;
    private OpenLiveHomeInteractor openLiveHomeInteractor;

    public OpenLiveHomePresenterImpl(Context context, OpenLiveHomeView openLiveHomeView) {
        this.context = context;
        this.openLiveHomeView = openLiveHomeView;
        openLiveHomeInteractor = new OpenLiveHomeInteractorImpl(context, openLiveHomeView, this);
    }

    @Override
    public void loadTabData(String requestTag) {
        openLiveHomeView.showLoading(context.getString(R.string.common_loading_message), true);
        openLiveHomeInteractor.loadTabData(requestTag);
    }

    @Override
    public void loadBannerData(String requestTag) {
        // Unlike loadTabData it shows no indicator, yet any success or error reported back to this
        // presenter still calls hideLoading.
        openLiveHomeInteractor.loadBannerData(requestTag);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<OpenLiveTabEntity> data) {
        openLiveHomeView.hideLoading();
        openLiveHomeView.getTabData(data);
    }

    @Override
    public void onError(String msg) {
        openLiveHomeView.hideLoading();
        openLiveHomeView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        openLiveHomeView.hideLoading();
        openLiveHomeView.showError(msg);
    }
}
