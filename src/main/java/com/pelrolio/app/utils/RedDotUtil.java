/*
 * Tells the server that unread markers have been read. Both methods send one POST with a
 * RequestBean serialised to JSON as the data parameter. Both ignore the result, errors and
 * failures alike. clearRedDot sends only a code, while clearRedDotByType also sends a message
 * type.
 */
package com.pelrolio.app.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.CommonUtils;

import java.lang.reflect.Type;

public class RedDotUtil {
    /*
     * 消除红点
     * @param code
     * */
    public static void clearRedDot(Context context, String code) {
        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        new HttpClient.Builder()
                .url("/api/center/menu/myMenu/readMsgXx")
                .params("data", GsonUtils.getJson(new RequestBean(code)))
                .bodyType(3, type)
                .build()
                .post(context, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
    }

    /**
     * Uses the two-argument RequestBean, so the message id and its type travel together in one
     * JSON body.
     */
    public static void clearRedDotByType(Context context, String msgId, String msgType) {
        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        new HttpClient.Builder().url("api/center/menu/myMenu/readMsg")
                .params("data", GsonUtils.getJson(new RequestBean(msgId, msgType)))
                .bodyType(3, type)
                .build()
                .post(context, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
    }

    /**
     * Request body for both endpoints. With the one-argument constructor, the type field stays
     * null.
     */
    private static class RequestBean {
        private String code;
        private String type;

        public RequestBean(String code) {
            this.code = code;
        }

        /**
         * The message id is stored in code, so both endpoints carry their identifier in the same
         * field.
         */
        public RequestBean(String id, String msgType) {
            this.code = id;
            this.type = msgType;
        }
    }
}
