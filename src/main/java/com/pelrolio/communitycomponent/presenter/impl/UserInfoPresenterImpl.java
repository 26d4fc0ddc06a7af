/*
 * Connects a user-info screen to its data layer. The view's requests for user info and clock-in
 * data go to an interactor, which reports back through this same object as its listener, and each
 * outcome is forwarded unchanged to the view.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.ClockInEntity;
import com.pelrolio.communitycomponent.entity.UserInfoEntity;
import com.pelrolio.communitycomponent.interactor.UserInfoInteractor;
import com.pelrolio.communitycomponent.interactor.impl.UserInfoInteractorImpl;
import com.pelrolio.communitycomponent.listener.OnUserInfoListener;
import com.pelrolio.communitycomponent.presenter.UserInfoPresenter;
import com.pelrolio.communitycomponent.view.UserInfoView;

public class UserInfoPresenterImpl implements UserInfoPresenter,OnUserInfoListener{
    UserInfoView view;

    UserInfoInteractor interactor;
    public UserInfoPresenterImpl(UserInfoView view){
        this.view=view;
        interactor = new UserInfoInteractorImpl();
    }
    @Override
    public void getUserInfo(Context context) {
        // Passing this as the listener means the result comes back through onSuccess, onNoLogin,
        // onFail or onError below.
        interactor.getUserInfo(context,this);
    }

    @Override
    public void getClock(Context context) {
        interactor.getClock(context,this);
    }

    @Override
    public void onSuccess(UserInfoEntity userInfoEntity) {
        view.onSuccess(userInfoEntity);
    }

    /**
     * The two onSuccess overloads are told apart by argument type, so a clock-in result reaches
     * the view's matching overload.
     */
    @Override
    public void onSuccess(ClockInEntity clockInEntity) {
        view.onSuccess(clockInEntity);
    }

    @Override
    public void onNoLogin() {
        view.onNoLogin();
    }

    @Override
    public void onFail(String msg) {
        view.onFail(msg);
    }

    @Override
    public void onError(String msg) {
        view.onError(msg);
    }
}
