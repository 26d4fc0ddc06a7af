/*
 * Sends a scanned code's content to the server's clock-in scan endpoint and reports the outcome
 * through a two-method callback. The content goes into a small request object, which is serialized
 * to JSON and posted as the single data parameter. The HTTP result is then reduced to either
 * success with the returned string or error with a message.
 */
package com.pelrolio.judicial.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;

public class QrUtil {


    /**
     * Every path ends in exactly one listener call. Success is called only when the response
     * exists and its code passes CommonUtils.isSuccess. Otherwise error receives the server
     * message, a fixed fallback text for a null response, or the transport message.
     */
    public static void signIn(Context context, String url, SignListener listener) {
        new HttpClient.Builder()
                .url("/api/center/spartaclockdetail/scan")
                .params("data", GsonUtils.getJson(new RequestEntity(url)))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                                listener.success(result.getData());
                            } else {
                                listener.error(result.getMessage());
                            }
                        } else {
                            listener.error("打卡失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        listener.error(msg);
                    }

                    @Override
                    public void onError(int errNo, String result) {
                        listener.error(result);
                    }
                });
    }

    static class RequestEntity {
        RequestEntity(String userId) {
            this.userId = userId;
        }

        private String userId;
    }

    public interface SignListener {
        void success(String msg);

        void error(String msg);
    }
}
