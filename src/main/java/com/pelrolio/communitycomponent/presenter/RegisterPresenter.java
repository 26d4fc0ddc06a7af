/*
 * Declares one register call with a phone number, SMS code and password.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface RegisterPresenter {
    void register(Context context, String phone, String smsCode, String pwd);
}
