/*
 * Connects the splash view to SplashInteractorImpl. The presenter creates the interactor with
 * itself as the load listener, and getData passes the tag straight through. A successful load
 * hands the list to the view's getSplashAdvertisement, while errors and exceptions stop here and
 * never reach the view.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.SplashEntity;
import com.pelrolio.judicial.interactor.SplashInteractor;
import com.pelrolio.judicial.interactor.impl.SplashInteractorImpl;
import com.pelrolio.judicial.presenter.SplashPresenter;
import com.pelrolio.judicial.view.SplashView;

import java.util.ArrayList;

public class SplashPresenterImpl implements SplashPresenter, BaseMultiLoadedListener<ArrayList<SplashEntity>> {

    private Context context;
    private SplashView splashView;
    private SplashInteractor splashInteractor;

    public SplashPresenterImpl(Context context, SplashView splashView) {
        this.context = context;
        this.splashView = splashView;
        // Passing this as the listener routes the interactor's results back into onSuccess and
        // onError below.
        this.splashInteractor = new SplashInteractorImpl(context, splashView, this);
    }

    @Override
    public void getData(String tag) {
        splashInteractor.getData(tag);
    }

    @Override
    public void onSuccess(int type, ArrayList<SplashEntity> result) {
        splashView.getSplashAdvertisement(result);
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onException(String msg) {
    }
}
