package com.pelrolio.logincomponent.presenter;

/**
 * Calls from the view. Results come back through LoginForgetView.
 */
public interface LoginForgetPresenter {
    void reset(String phone, String code, String password);

    void codeAcquire(String phone);
}
