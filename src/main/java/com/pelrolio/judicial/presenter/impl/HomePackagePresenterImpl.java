/*
 * Loads the home package list for the view. Each call to loadData shows a loading dialog and
 * passes the request to an interactor that reports to this presenter. The result then comes back
 * as a success carrying the list, or as an error or exception carrying a message. In every case
 * the dialog is hidden first.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.HomePackageEntity;
import com.pelrolio.judicial.interactor.HomePackageInteractor;
import com.pelrolio.judicial.interactor.impl.HomePackageInteractorImpl;
import com.pelrolio.judicial.presenter.HomePackagePresenter;
import com.pelrolio.judicial.view.HomePackageView;

import java.util.ArrayList;

public class HomePackagePresenterImpl implements HomePackagePresenter, BaseMultiLoadedListener<ArrayList<HomePackageEntity>> {

    private HomePackageView homePackageView = null;
    private HomePackageInteractor homePackageInteractor = null;

    public HomePackagePresenterImpl(Context context, HomePackageView homePackageView) {
        this.homePackageView = homePackageView;
        // Unlike the other home presenters, only the context and this listener are passed to the
        // interactor, not the view.
        this.homePackageInteractor = new HomePackageInteractorImpl(context, this);
    }


    @Override
    public void loadData(String source) {
        // The dialog is shown with empty text and is hidden again in each callback.
        homePackageView.showLoading("", true);
        homePackageInteractor.loadData(source);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<HomePackageEntity> data) {
        homePackageView.hideLoading();
        // The list is passed through, and the event tag is not checked.
        homePackageView.getData(data);
    }

    @Override
    public void onError(String msg) {
        homePackageView.hideLoading();
        homePackageView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        homePackageView.hideLoading();
        homePackageView.showError(msg);
    }
}
