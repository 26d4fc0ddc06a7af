/*
 * Base for models that send an HTTP post and turn the parsed reply into a ModelCallBack call.
 * Subclasses set context and callback, then call httpOfJsonObject, and each listener branch passes
 * the caller's type string back with success or failed. A per-instance tag lets cancel stop only
 * this model's requests.
 */
package com.pelrolio.storecomponent.model;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.storecomponent.R;

import java.util.UUID;

public abstract class BaseModel {
    public static String TAG;
    private final String requestTag;
    public static final String REQUEST_SUCCESS = "1";
    protected Context context;
    private ModelCallBack callBack;

    public BaseModel() {
        this.TAG = getClass().getName();
        // Class name, '#' and a random UUID, so instances of one class get different tags.
        this.requestTag = getClass().getName() + "#" + UUID.randomUUID().toString();
    }



    public void setContext(Context context) {
        this.context = context;
    }

    public void setCallBack(ModelCallBack callBack) {
        this.callBack = callBack;
    }

    //取消
    public void cancel() {
        HttpClient.cancel(requestTag);
    }


    // 解析单个实体类
    protected <T> void httpOfJsonObject(final String type, HttpClient httpClient) {
        // context and callBack must be set before this call, since post uses context and every
        // branch below calls callBack.
        httpClient.getBuilder().tag(requestTag).build();
        final ModelErrorEntity errorEntity = new ModelErrorEntity();
        httpClient.post(context, new OnResultListener<BaseResultEntity<T>>() {
            @Override
            public void onSuccess(BaseResultEntity<T> result) {
                if (result != null) {
                    // Success needs code "1" and non-null data; code "1" with null data still goes
                    // to failed, with code "1" and the server's message.
                    if (TextUtils.equals(result.getCode(), "1") && result.getData() != null) {
                        callBack.success(type, result.getData());

                    } else {
                        callBack.failed(type, result.getCode(), result.getMessage());
                    }
                } else {
                    // No parsed body: code is null and the message is the friendly error string
                    // from resources.
                    callBack.failed(type, null, context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                String errorMsg = "code:" + code + ",message" + message;
                errorEntity.setCode(String.valueOf(code));
                errorEntity.setMessage(message);
                callBack.failed(type, String.valueOf(code), message);
            }

            @Override
            public void onFailure(String message) {
                errorEntity.setMessage(message);
                // No code is available here, so failed receives null.
                callBack.failed(type, null, message);
            }
        });
    }
}
