/*
 * Declares three void submit calls: by account and password, by phone and code, or by a
 * RequestThreeLoginEntity; each one takes a Context and an OnLoginListener.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.RequestThreeLoginEntity;
import com.pelrolio.communitycomponent.listener.OnLoginListener;

public interface LoginModel {
    void loginSubmit(Context context, String account, String password, OnLoginListener listener);

    void loginPhoneCodeSubmit(Context context, String phone, String code, OnLoginListener listener);

    void threeLoginSubmit(Context context, RequestThreeLoginEntity entity, OnLoginListener listener);
}
