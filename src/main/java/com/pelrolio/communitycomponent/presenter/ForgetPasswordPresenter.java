/*
 * Declares one submit call taking a phone number, code and password.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface ForgetPasswordPresenter {
    void submit(Context context, String phone, String code, String pwd);
}
