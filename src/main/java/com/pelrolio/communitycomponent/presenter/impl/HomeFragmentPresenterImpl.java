/*
 * Loads home-screen data and the user's permissions through one interactor. The interactor reports
 * both through the same onSuccess with a code: 0 for home data and 1 for permissions. A
 * showLoading flag stored by loadData decides whether the callbacks hide the indicator and whether
 * errors are shown. Every callback cancels the refresh state first.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;
import com.pelrolio.communitycomponent.entity.UserPermissionEntity;
import com.pelrolio.communitycomponent.interactor.HomeFragmentInteractor;
import com.pelrolio.communitycomponent.interactor.impl.HomeFragmentInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.HomeFragmentPresenter;
import com.pelrolio.communitycomponent.view.HomeFragmentView;

public class HomeFragmentPresenterImpl implements HomeFragmentPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private HomeFragmentView homeFragmentView = null;
    private HomeFragmentInteractor homeFragmentInteractor = null;
    /**
     * Set only by loadData and read by every callback. A loadPermissions result is therefore
     * handled with whatever value the last loadData left, and the flag stays false until loadData
     * is first called.
     */
    private boolean showLoading = false;

    public HomeFragmentPresenterImpl(Context mContext, HomeFragmentView homeFragmentView) {
        this.homeFragmentView = homeFragmentView;
        this.homeFragmentInteractor = new HomeFragmentInteractorImpl(mContext, this);
    }

    @Override
    public void loadData(String requestTag, boolean showLoading) {
        this.showLoading = showLoading;
        if (showLoading) {
            homeFragmentView.showLoading("", true);
        }
        homeFragmentInteractor.loadData(requestTag);
    }

    @Override
    public void loadPermissions(String requestTag) {
        // This request shows no loading indicator and does not change showLoading. Its result
        // arrives in onSuccess with code 1.
        homeFragmentInteractor.loadPermissions(requestTag);
    }

    @Override
    public void onSuccess(int addOrDel, TkBaseResultEntity data) {
        // The refresh is cancelled on every result, whether or not an indicator was shown.
        homeFragmentView.cancelRefresh();
        if (showLoading) {
            homeFragmentView.hideLoading();
        }
        Object dataO = data.getData();
        // The payload is cast to the type that matches its code, so a payload of another type
        // throws ClassCastException. Any code other than 0 or 1 is ignored.
        if (addOrDel == 0) {
            homeFragmentView.getData((TkHomeFragmentEntity) dataO);
        } else if (addOrDel == 1) {
            homeFragmentView.getUserPermission((UserPermissionEntity) dataO);
        }
    }

    @Override
    public void onError(String msg) {
        homeFragmentView.cancelRefresh();
        // With showLoading false, the error is not shown: only the refresh is cancelled. For
        // example, loadData(tag, false) followed by a failure leaves the screen with no error
        // display.
        if (showLoading) {
            homeFragmentView.hideLoading();
            homeFragmentView.showError(msg);
        }

    }

    @Override
    public void onException(String msg) {
        homeFragmentView.cancelRefresh();
        if (showLoading) {
            homeFragmentView.hideLoading();
            homeFragmentView.showError(msg);
        }
    }
}
