/*
 * Forwards view actions to an interactor it creates with itself as the listener, then routes
 * success payloads to the view by tag. Every callback hides the loading indicator first. Errors
 * show their message; exceptions do not.
 */
package com.pelrolio.logincomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.logincomponent.interactor.LoginInteractor;
import com.pelrolio.logincomponent.interactor.impl.LoginInteractorImpl;
import com.pelrolio.logincomponent.presenter.LoginPresenter;
import com.pelrolio.logincomponent.view.LoginView;

/**
 * The presenter is also the interactor's listener: tag 1 is a login response, tag 3 a sent code.
 */
public class LoginPresenterImpl implements LoginPresenter, BaseMultiLoadedListener {
    LoginView view;
    private final LoginInteractor interactor;
    Context context;

    public LoginPresenterImpl(Context context, LoginView view) {
        this.context = context;
        this.view = view;
        // Note the argument order here is listener first, then context.
        interactor = new LoginInteractorImpl(this, context);
    }

    @Override
    public void phoneLogin(String phone, String password, String dynCode) {
        interactor.phoneLogin(phone, password, dynCode);
    }

    @Override
    public void codeLogin(String phone, String code) {
        interactor.codeLogin(phone, code);
    }

    @Override
    public void codeAcquire(String phone) {
        interactor.codeAcquire(phone);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int event_tag, Object data) {
        view.hideLoading();
        if (event_tag == 1) {
            // The generic cast is unchecked, so a payload of the wrong entity type fails only
            // later, when the view reads its data.
            view.loginSuccess((BaseResultEntity<UserInfoEntity>) data);
        } else if (event_tag == 3) {
            view.codeSuccess((String) data);
        }
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    @Override
    public void onException(String msg) {
        view.hideLoading();
    }
}
