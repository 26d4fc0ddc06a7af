package com.pelrolio.app.base;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;

/**
 * Base for network models. Each result is reported to callBack under the caller's type string.
 */
public abstract class BaseModel {
    /**
     * 请求成功
     */
    public static final String REQUEST_SUCCESS = "1";

    /**
     * 定义请求序列号
     */
    public static String TAG;

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 本实例的请求标记
     */
    private final String requestTag = getClass().getName() + "#" + UUID.randomUUID().toString();

    public BaseModel() {
        // TAG is static and shared by all models, so it holds the class name of the most recently
        // constructed model. cancel() uses this instance's own requestTag instead.
        TAG = getClass().getName();
    }

    /**
     * 设置当前对象体的上下文
     *
     * @param context 上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 模型请求回调接口
     */
    protected ModelCallBack callBack;

    public void setCallBack(ModelCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 取消网络请求
     */

    public void cancel() {
        HttpClient.cancel(requestTag);
    }

    /**
     * 网络数据json请求
     *
     * @param type       请求类型
     * @param httpClient 请求客户端
     */
    protected void httpOfJsonObject(final String type, HttpClient httpClient) {
        // Tags the request so HttpClient.cancel(requestTag) can find it. callBack must be set before a
        // request, or the handlers throw.
        httpClient.getBuilder().tag(requestTag).build();
        final ModelErrorEntity errorEntity = new ModelErrorEntity();
        httpClient.post(context, new OnResultListener<BaseResultEntity<Object>>() {
            @Override
            public void onSuccess(BaseResultEntity<Object> result) {
                if (null != result) {
                    // Success needs code "1" and non-null data. Code "1" with null data is
                    // reported as a failure.
                    if (TextUtils.equals(REQUEST_SUCCESS, result.getCode()) && result.getData() != null) {
                        callBack.success(type, result.getData());
                    } else {
                        callBack.failed(type, result.getCode(), result.getMessage());
                    }
                } else {
                    callBack.failed(type, null, "服务器请求失败，请稍候再试。");
                }
            }

            @Override
            public void onError(int errorNo, String msg) {
                String content = "code:" + errorNo + ",message" + msg;
                errorEntity.setCode(String.valueOf(errorNo));
                errorEntity.setMessage(msg);
                // onError passes the numeric error as the code, while onFailure and a null result
                // pass a null code.
                callBack.failed(type, String.valueOf(errorNo), msg);
            }

            @Override
            public void onFailure(String msg) {
                errorEntity.setMessage(msg);
                callBack.failed(type, null, msg);
            }
        });
    }
}
