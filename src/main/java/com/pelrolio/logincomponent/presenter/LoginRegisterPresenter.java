/*
 * Registration actions a screen can request: register with phone, code and password, request an
 * SMS code, and look up enterprise WeChat info by phone.
 */
package com.pelrolio.logincomponent.presenter;

public interface LoginRegisterPresenter {
    void register(String phone, String code, String psw);

    void codeAcquire(String phone);
    /**
     * 根据手机号获取用户添加企业微信信息
     *
     * @param phone
     */
    void loadAddWeChatInfo(String phone);
}
