/*
 * Relays the screen's three requests to LoginRegisterInteractorImpl and, acting as that
 * interactor's listener, turns its tagged callbacks into view calls, hiding the loading indicator
 * on every outcome it receives.
 */
package com.pelrolio.logincomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.AddWeChatEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.logincomponent.interactor.LoginRegisterInteractor;
import com.pelrolio.logincomponent.interactor.impl.LoginRegisterInteractorImpl;
import com.pelrolio.logincomponent.presenter.LoginRegisterPresenter;
import com.pelrolio.logincomponent.view.LoginRegisterView;

public class LoginRegisterPresenterImpl implements LoginRegisterPresenter, BaseMultiLoadedListener {
    LoginRegisterView view;
    private final LoginRegisterInteractor interactor;
    Context context;

    public LoginRegisterPresenterImpl(Context context, LoginRegisterView view) {
        super();
        this.context = context;
        this.view = view;
        // Passing this makes the presenter the interactor's listener, so the results come back
        // into onSuccess and onError below.
        interactor = new LoginRegisterInteractorImpl(context, this);
    }

    @Override
    public void register(String phone, String code, String psw) {
        interactor.register(phone, code, psw);
    }

    @Override
    public void codeAcquire(String phone) {
        interactor.codeAcquire(phone);
    }

    @Override
    public void loadAddWeChatInfo(String phone) {
        interactor.loadAddWeChatInfo(phone);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        view.hideLoading();
        if (event_tag == 1) {
            view.registerSuccess((UserInfoEntity) data);
        } else if (event_tag == 2) {
            view.codeSuccess(data.toString());
        } else if (event_tag == 3) {
            view.getAddWeChatInfo((AddWeChatEntity) data);
        } else if (event_tag == 4) {
            view.getAddWeChatInfo(null);
        }
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    /**
     * Exceptions hide the loading indicator but show no message.
     */
    @Override
    public void onException(String msg) {
        view.hideLoading();
    }
}
