/*
 * Declares the two requests for the user's data, and each one reports back through the
 * OnUserInfoListener passed with the Context.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.OnUserInfoListener;

/**
 * 获取用户信息业务
 *
 */
public interface UserInfoInteractor {

    void getUserInfo(Context context, OnUserInfoListener listener);

    void getClock(Context context, OnUserInfoListener listener);
}
