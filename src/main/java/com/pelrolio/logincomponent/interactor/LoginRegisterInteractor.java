/*
 * Declares the register, SMS code and WeChat-info requests that a registration interactor must
 * provide.
 */
package com.pelrolio.logincomponent.interactor;

/**
 * 注册
 */

public interface LoginRegisterInteractor {
    void register(String phone, String code, String password);

    void codeAcquire(String phone);
    /*获取关注微信信息*/
    void loadAddWeChatInfo(String userId);
}
