package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.OnForgetPasswordListener;

/**
 * final here binds no implementing class. The outcome arrives through the listener.
 */
public interface ForgetPasswordInteractor {
    /**
     * 忘记密码提交
     * @param phone
     * @param code
     * @param password
     * @param listener
     */
    void submit(Context context, String phone, String code, String password, final OnForgetPasswordListener listener);

}
