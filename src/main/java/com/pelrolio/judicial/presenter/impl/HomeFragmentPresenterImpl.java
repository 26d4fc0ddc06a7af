/*
 * Loads the list of home screen function entries for the view. A call to loadData shows a loading
 * dialog and hands the request to an interactor created with this presenter as its listener. The
 * interactor then reports back through the listener methods, each of which hides the dialog. A
 * success passes the list on, and a failure shows the message. The event tag is not used, so every
 * successful result is treated as the home data.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.judicial.interactor.HomeFragmentInteractor;
import com.pelrolio.judicial.interactor.impl.HomeFragmentInteractorImpl;
import com.pelrolio.judicial.presenter.HomeFragmentPresenter;
import com.pelrolio.judicial.view.HomeFragmentView;

import java.util.ArrayList;

public class HomeFragmentPresenterImpl implements HomeFragmentPresenter, BaseMultiLoadedListener<ArrayList<HomeFragmentFunctionEntity>> {

    private Context mContext = null;
    private HomeFragmentView homeFragmentView = null;
    private HomeFragmentInteractor homeFragmentInteractor = null;

    public HomeFragmentPresenterImpl(Context context, HomeFragmentView homeFragmentView) {
        this.mContext = context;
        this.homeFragmentView = homeFragmentView;
        // The interactor gets this presenter as its listener and also gets the view.
        this.homeFragmentInteractor = new HomeFragmentInteractorImpl(context, this, homeFragmentView);
    }

    @Override
    public void loadData(String source) {
        // The dialog is shown with empty text before each request, and each listener callback
        // hides it again.
        homeFragmentView.showLoading("", true);
        homeFragmentInteractor.loadData(source);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<HomeFragmentFunctionEntity> data) {
        homeFragmentView.hideLoading();
        // The list goes to the view as it arrives, and the event tag is not checked.
        homeFragmentView.getHomeData(data);
    }

    @Override
    public void onError(String msg) {
        homeFragmentView.hideLoading();
        homeFragmentView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        homeFragmentView.hideLoading();
        homeFragmentView.showError(msg);
    }

}
