/*
 * Forwards each view action to an interactor it creates with itself as the callback, then routes
 * results back to the view by event tag. Every callback first hides the loading indicator. Errors
 * also show their message, while exceptions only hide the loading indicator.
 */
package com.pelrolio.logincomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.logincomponent.interactor.LoginForgetInteractor;
import com.pelrolio.logincomponent.interactor.impl.LoginForgetInteractorImpl;
import com.pelrolio.logincomponent.presenter.LoginForgetPresenter;
import com.pelrolio.logincomponent.view.LoginForgetView;

/**
 * The presenter is also the interactor's listener: tag 1 is a reset password, tag 2 a sent code.
 */
public class LoginForgetPresenterImpl implements LoginForgetPresenter, BaseMultiLoadedListener {
    LoginForgetView view;
    private final LoginForgetInteractor interactor;
    Context context;

    public LoginForgetPresenterImpl(Context context, LoginForgetView view) {
        this.context = context;
        this.view = view;
        // Passing this makes the presenter receive every result of the interactor.
        interactor = new LoginForgetInteractorImpl(context, this);
    }

    @Override
    public void reset(String phone, String code, String password) {
        interactor.reset(phone, code, password);
    }

    @Override
    public void codeAcquire(String phone) {
        interactor.codeAcquire(phone);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        view.hideLoading();
        // Any tag other than 1 or 2 only hides the loading indicator.
        if (event_tag == 1) {
            view.forgetSuccess(data);
        } else if (event_tag == 2) {
            // The data must be a String for tag 2, or the cast throws ClassCastException.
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
