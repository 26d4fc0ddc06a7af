/*
 * The work behind password reset: resetting with a code, and requesting that code.
 */
package com.pelrolio.logincomponent.interactor;

/**
 * 忘记密码
 */
public interface LoginForgetInteractor {
    void reset(String phone, String code, String password);

    void codeAcquire(String phone);
}
