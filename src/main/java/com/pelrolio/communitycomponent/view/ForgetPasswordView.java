/*
 * Callback without BaseView that reports a result string or a failure message.
 */
package com.pelrolio.communitycomponent.view;

/**
 * 获取验证码和提交验证码的带接口
 */

public interface ForgetPasswordView {
    void  onSuccess(String  result);
    void  onFail(String msg);
}
