package com.pelrolio.logincomponent.presenter;

/**
 * Calls from the view. Results come back through LoginView.
 */
public interface LoginPresenter {
    void phoneLogin(String phone, String password, String dynCode);

    void codeLogin(String phone, String code);

    void codeAcquire(String phone);
}
