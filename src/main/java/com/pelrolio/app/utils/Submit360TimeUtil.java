/*
 * Reports watch time for a live class to the server, with one method for online viewing and one
 * for offline viewing. Both skip the report when the application holds no user id. Each call
 * builds a one-off HttpClient with the class id, session id, time and timeInc as string
 * parameters, posts it with the given context and looks only at the reply code. The error and
 * failure callbacks do nothing, so a report that does not get through is not retried.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.CommonUtils;

/**
 * 360 用户学习时间
 */

public class Submit360TimeUtil {

    /**
     * 上报观看时长，未登录时不上报
     *
     * @param context
     * @param liveId     直播课堂id
     * @param roomId     会话ID
     * @param learndTime 提交为 time 参数
     * @param timeInc    提交为 timeInc 参数
     */
    public static void submitTime(Context context, String liveId, String roomId, long learndTime, long timeInc) {
        // An empty or null user id ends the call before any request is built, so nothing is sent
        // while logged out.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) return;
        // The long values become strings by concatenation, e.g. 125 becomes "125". The type token
        // tells the client to parse the reply as BaseResultEntity<String>.
        HttpClient httpClient = new HttpClient.Builder()
                .url("api/center/myWatchRecord/addTime?type=1")
                .params("liveId", liveId)
                .params("roomId", roomId)
                .params("time", learndTime + "")
                .params("timeInc", timeInc + "")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> entity) {
                if (entity != null) {
                    CommonUtils.isSuccess(entity.getCode());
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * 上报离线观看时长，未登录时不上报
     *
     * @param context
     * @param liveId     直播课堂id
     * @param roomId     会话ID
     * @param learndTime 提交为 time 参数
     * @param timeInc    提交为 timeInc 参数
     */
    public static void submitOffLineTime(Context context, String liveId, String roomId, long learndTime, long timeInc) {
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) return;
        // Identical to submitTime apart from the offline-time endpoint, so both reports carry the
        // same parameter names.
        HttpClient httpClient = new HttpClient.Builder()
                .url("api/center/myWatchRecord/addOfflineTime?type=1")
                .params("liveId", liveId)
                .params("roomId", roomId)
                .params("time", learndTime + "")
                .params("timeInc", timeInc + "")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> entity) {
                if (entity != null) {
                    CommonUtils.isSuccess(entity.getCode());
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
