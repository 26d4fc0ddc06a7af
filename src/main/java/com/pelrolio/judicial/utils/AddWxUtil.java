/*
 * Reports an operation to the server by posting to a path that embeds postType; for example, 3
 * gives "/api/sys/opt/3.hd". No body parameters are set and a successful result is ignored. Error
 * and failure fall through to OnResultListener's own handling, so callers get no feedback.
 */
package com.pelrolio.judicial.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;

public class AddWxUtil {

    /**
     * 上传加微操作
     */
    public static void postCount(Context mContext, int postType) {
        new HttpClient.Builder()
                .tag("postCount")
                .url("/api/sys/opt/" + postType + ".hd")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }
}
