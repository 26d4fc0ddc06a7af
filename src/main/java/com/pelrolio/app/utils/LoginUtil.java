/*
 * Treats the user as logged in when the application singleton holds a non-empty user id, and hands
 * the login flow to VerificationUtil.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.login.VerificationUtil;

public class LoginUtil {

    public static boolean isLogin(){
        String userId = AppApplication.getInstance().getUserId_2();
        return !TextUtils.isEmpty(userId);
    }

    public static void login(Context mContext){
        VerificationUtil.login(mContext);
    }
}
