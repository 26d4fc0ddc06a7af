/*
 * Signs the user out locally and, when asked, tells the server as well. logOut ends the YouzanSDK
 * session, clears HttpClient cookies, wipes the stored info entity and user ids, and posts event
 * 366 on EventBus. Only when flag is true does logOutConnect send the logout request, and that
 * happens after local state is already cleared.
 */
package com.pelrolio.app.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.youzan.androidsdk.YouzanSDK;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出登录
 */

public class LogOutUtils {

    /**
     * 退出登录
     */
    public static void logOut(Context mContext,boolean flag) {
        try {
            // A failing SDK logout is only printed, so the local sign-out still goes ahead.
            YouzanSDK.userLogout(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClient.clearCookie();
        // 登出 清空数据
        SerializeUtils.setInfoEntity(mContext, null);
        // 本地备份Id登出
        AppApplication.getInstance().setUserId(null);
        SharePreferencesUtil.putPreferences("userId","",mContext);
        // The event goes out after local data is cleared, so subscribers see the signed-out state.
        EventBus.getDefault().post(new EventCenter<>(366, true));
        if(flag){
            logOutConnect(mContext);
        }

    }


    /*<p>logout</p>*/
    private static void logOutConnect(Context mContext) {
        // The reply changes nothing, and errors and failures are ignored, so local sign-out never
        // depends on the server.
        new HttpClient.Builder()
                .url("api/sys/anon/logout")
                .tag("logout")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> response) {
                        if (response == null) {
                            // 服务器数据异常
                            return;
                        }
                        if ("1".equals(response.getCode())) {
                            if (response.getData() == null) {
                                return;
                            }
                            String message = response.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onError(int status, String message) {
                    }
                });
    }
}
