/*
 * The work behind logging in by password or by SMS code, and requesting codes.
 */
package com.pelrolio.logincomponent.interactor;

/**
 * 登录
 */
public interface LoginInteractor {
    void phoneLogin(String phone, String password, String dynCode);

    void codeLogin(String phone, String code);

    void codeAcquire(String phone);
}
