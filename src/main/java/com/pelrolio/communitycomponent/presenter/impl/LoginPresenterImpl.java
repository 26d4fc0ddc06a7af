/*
 * Drives login for a LoginView through a LoginModelImpl, supporting password, third-party and
 * phone-code sign-in. Each submit passes this presenter as the OnLoginListener. The model reports
 * back through onSuccess or onFail, which forward the LoginEntity or the message to the view. Only
 * the password path transforms its input before submission.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.utils.MD5;
import com.pelrolio.communitycomponent.entity.LoginEntity;
import com.pelrolio.communitycomponent.entity.RequestThreeLoginEntity;
import com.pelrolio.communitycomponent.interactor.LoginModel;
import com.pelrolio.communitycomponent.interactor.impl.LoginModelImpl;
import com.pelrolio.communitycomponent.listener.OnLoginListener;
import com.pelrolio.communitycomponent.presenter.LoginPresenter;
import com.pelrolio.communitycomponent.view.LoginView;

public class LoginPresenterImpl implements LoginPresenter, OnLoginListener {
    LoginView loginView;
    LoginModel loginModel;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        this.loginModel = new LoginModelImpl();
    }

    @Override
    public void login(Context context, String username, String password) {
        // The password is replaced by its MD5 digest here, so the model receives the digest rather
        // than the typed password.
        String pad = MD5.digest(password);
        loginModel.loginSubmit(context, username, pad, this);
    }

    @Override
    public void threeLogin(Context context, RequestThreeLoginEntity requestLoginVO) {
        // The third-party request entity is passed through as built by the caller.
        loginModel.threeLoginSubmit(context, requestLoginVO, this);
    }

    @Override
    public void loginPhoneCode(Context context, String username, String code) {
        // The phone verification code is forwarded as typed, without hashing.
        loginModel.loginPhoneCodeSubmit(context, username, code, this);
    }

    @Override
    public void onSuccess(LoginEntity loginEntity) {
        loginView.showSuccess(loginEntity);
    }

    @Override
    public void onFail(String msg) {
        loginView.showFail(msg);
    }
}
