/*
 * Loads the newer home screen model for the view, and the caller chooses whether a loading dialog
 * appears. The flag field remembers that choice from the latest loadData call so that the listener
 * callbacks act in the same way. Every callback ends the pull-to-refresh state. Only a load that
 * showed the dialog hides it again and shows errors, while a load without the dialog fails without
 * a message.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.HomeFragmentEntityNew;
import com.pelrolio.judicial.interactor.HomeFragmentInteractorNew;
import com.pelrolio.judicial.interactor.impl.HomeFragmentInteractorImplNew;
import com.pelrolio.judicial.presenter.HomeFragmentPresenterNew;
import com.pelrolio.judicial.view.HomeFragmentViewNew;

public class HomeFragmentPresenterImplNew implements HomeFragmentPresenterNew, BaseMultiLoadedListener<HomeFragmentEntityNew> {

    private Context mContext = null;
    private HomeFragmentViewNew homeFragmentViewNew = null;
    private HomeFragmentInteractorNew homeFragmentInteractor = null;
    /**
     * Set on each loadData call. Since there is one field, if two loads overlap, the later call's
     * choice governs the callbacks of both.
     */
    private boolean flag;

    public HomeFragmentPresenterImplNew(Context context, HomeFragmentViewNew homeFragmentViewNew) {
        this.mContext = context;
        this.homeFragmentViewNew = homeFragmentViewNew;
        this.homeFragmentInteractor = new HomeFragmentInteractorImplNew(context, this, homeFragmentViewNew);
    }

    @Override
    public void loadData(String source, boolean showLoading) {
        this.flag = showLoading;
        if (showLoading) {
            homeFragmentViewNew.showLoading("", true);
        }
        // The same flag also goes to the interactor.
        homeFragmentInteractor.loadData(source, showLoading);
    }

    @Override
    public void onSuccess(int event_tag, HomeFragmentEntityNew data) {
        // The refresh state is cancelled on every outcome, even when no refresh was started.
        homeFragmentViewNew.cancleRefresh();
        if (flag) {
            homeFragmentViewNew.hideLoading();
        }
        homeFragmentViewNew.getHomeData(data);
    }

    @Override
    public void onError(String msg) {
        homeFragmentViewNew.cancleRefresh();
        // For a load started with showLoading false, the error is not shown and only the refresh
        // state is cleared.
        if (flag) {
            homeFragmentViewNew.hideLoading();
            homeFragmentViewNew.showError(msg);
        }
    }

    @Override
    public void onException(String msg) {
        homeFragmentViewNew.cancleRefresh();
        if (flag) {
            homeFragmentViewNew.hideLoading();
            homeFragmentViewNew.showError(msg);
        }
    }
}
