/*
 * Reports a password recovery outcome as a success or failure text.
 */
package com.pelrolio.communitycomponent.listener;

public interface OnForgetPasswordListener {

    //找回密码
    void onSuccess(String text);

    void onFail(String text);
}
