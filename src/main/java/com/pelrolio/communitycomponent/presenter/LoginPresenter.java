/*
 * Declares three login routes: mobile with an SMS code, phone with a password, and one built from
 * a RequestThreeLoginEntity.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.RequestThreeLoginEntity;

/**
 * 登陆契约器
 */

public interface LoginPresenter {

    void loginPhoneCode(Context context, String mobile, String smsCode);

    void login(Context context, String phone, String pwd);

    void threeLogin(Context context, RequestThreeLoginEntity entity);

}
