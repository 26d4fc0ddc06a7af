/*
 * Base for network models: a subclass passes a configured HttpClient and a type string to
 * httpOfJsonObject, which tags the request with this instance's requestTag, posts it and turns
 * each outcome into one call on the ModelCallBack. A response succeeds only when its code equals
 * REQUEST_SUCCESS and it carries data. setContext and setCallBack must be called before a request,
 * because every branch uses callBack and the null-response branch reads a string resource through
 * context.
 */
package com.pelrolio.minecomponent.model;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.minecomponent.R;

import java.util.UUID;

/**
 * 错误处理由该类统一处理，如网络、接口等错误
 */

public abstract class BaseModel {
    /**
     * Static, so each new instance of any subclass overwrites the one shared value with its own
     * class name.
     */
    public static String TAG;
    public static final String REQUEST_SUCCESS = "1";
    protected Context context;
    protected ModelCallBack callBack = null;
    /**
     * Class name plus a random UUID makes the tag unique per instance, so cancel() targets only
     * this instance's requests.
     */
    private final String requestTag = getClass().getName() + "#" + UUID.randomUUID().toString();

    public BaseModel() {
        TAG = getClass().getName();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCallBack(ModelCallBack callBack) {
        this.callBack = callBack;
    }

    public void cancel() {
        HttpClient.cancel(requestTag);
    }

    protected <T> void httpOfJsonObject(final String type, HttpClient httpClient) {
        // The tag is set before posting so cancel() can find this request by requestTag.
        httpClient.getBuilder().tag(requestTag).build();
        final ModelErrorEntity error = new ModelErrorEntity();
        httpClient.post(context, new OnResultListener<BaseResultEntity<T>>() {

            @Override
            public void onSuccess(BaseResultEntity<T> data) {
                if (data != null) {
                    if (TextUtils.equals(data.getCode(),REQUEST_SUCCESS)
                            && data.getData() != null) {
                        callBack.success(type, data.getData());
                    } else {
                        callBack.failed(type, data.getCode(), data.getMessage());
                    }
                } else {
                    // A null body reports a null code with a localized server-failure message.
                    callBack.failed(type, null, context.getString(R.string.mine_request_failed_servers));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                String message = "code:" + errorCode + ",message" + errorMsg;
                error.setCode(String.valueOf(errorCode));
                error.setMessage(errorMsg);
                callBack.failed(type, String.valueOf(errorCode), errorMsg);
            }

            @Override
            public void onFailure(String errorMsg) {
                error.setMessage(errorMsg);
                callBack.failed(type, null, errorMsg);
            }
        });
    }

}
