/*
 * Submits a user's sex and name through a LoginUserInfoInteractorImpl and relays the outcome to a
 * LoginUserInfoView. The interactor calls back onSuccess with a RequestSexNameEntity or onFail
 * with a message, and each is passed unchanged to the matching view method.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.RequestSexNameEntity;
import com.pelrolio.communitycomponent.interactor.LoginUserInfoInteractor;
import com.pelrolio.communitycomponent.interactor.impl.LoginUserInfoInteractorImpl;
import com.pelrolio.communitycomponent.listener.OnLoginInfoListener;
import com.pelrolio.communitycomponent.presenter.LoginUserInfoPresenter;
import com.pelrolio.communitycomponent.view.LoginUserInfoView;

public class LoginUserInfoPresenterImpl implements LoginUserInfoPresenter, OnLoginInfoListener {

    LoginUserInfoInteractor infoInteractor;
    LoginUserInfoView loginUserInfoView;

    public LoginUserInfoPresenterImpl(LoginUserInfoView loginUserInfoView) {
        this.loginUserInfoView = loginUserInfoView;
        this.infoInteractor = new LoginUserInfoInteractorImpl();
    }

    @Override
    public void IconSubmit(Context context) {

    }

    @Override
    public void InfoSubmit(Context context, String sex, String name) {
        // The strings are forwarded without validation, so empty or null values reach the
        // interactor as given; this presenter is the listener for the reply.
        infoInteractor.InfoSubmit(context, sex, name, this);
    }

    @Override
    public void onSuccess(RequestSexNameEntity requestSexNameEntity) {
        // The view receives the entity the interactor returned, which holds the submitted values.
        loginUserInfoView.onSuccess(requestSexNameEntity);
    }

    @Override
    public void onFail(String msg) {
        loginUserInfoView.onFail(msg);
    }
}
