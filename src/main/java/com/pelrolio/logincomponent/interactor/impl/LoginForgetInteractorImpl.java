/*
 * Sends the two network requests of the password reset flow, resetting the password and requesting
 * an SMS code, and reports each outcome to one BaseMultiLoadedListener. Each method turns a
 * request entity into JSON, posts it through HttpClient and maps the reply. A success code calls
 * listener.onSuccess with 1 for a reset or 2 for a code, while a failed code passes on the server
 * message. Transport errors and failures all become the same friendly error string, and a null
 * result produces no callback at all.
 */
package com.pelrolio.logincomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.AppSignUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.logincomponent.R;
import com.pelrolio.logincomponent.entity.RequestCodeEntity;
import com.pelrolio.logincomponent.entity.RequestForgetEntity;
import com.pelrolio.logincomponent.interactor.LoginForgetInteractor;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class LoginForgetInteractorImpl implements LoginForgetInteractor {
    Context context;
    BaseMultiLoadedListener listener;

    /**
     * The argument order is context, then listener; LoginInteractorImpl takes them the other way
     * round.
     */
    public LoginForgetInteractorImpl(Context context, BaseMultiLoadedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 忘记密码
     */
    @Override
    public void reset(String phone, String code, String password) {
        RequestForgetEntity entity = new RequestForgetEntity();
        entity.setCode(code);
        entity.setUserName(phone);
        entity.setPassword(password);
        String params = GsonUtils.getJson(entity);
        // The anonymous TypeToken subclass keeps the generic BaseResultEntity<String> type at
        // runtime, which a plain class literal would lose to erasure. It is handed to HttpClient
        // through bodyType.
        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        HttpClient httpClient = new HttpClient.Builder()
                .url("api/sys/anon/user/reset/pwd")
                .params("data", params)
                .bodyType(3, type)
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<String>>() {

            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                TLog.i("listener", "----dadad");
                if (result != null) {
                    String code = result.getCode();
                    if (CommonUtils.isSuccess(code)) {
                        // Id 1 lets the listener tell a reset reply from a code reply, which uses
                        // 2. The callback carries a fixed message, not server data.
                        listener.onSuccess(1, "重置密码成功");
                    } else {
                        listener.onError(result.getMessage());
                    }
                }

            }

            @Override
            public void onError(int code, String message) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });

    }

    /**
     * 获取验证码
     */
    @Override
    public void codeAcquire(String phone) {
        RequestCodeEntity entity = new RequestCodeEntity();
        entity.setMobile(phone);
        // RESET marks this as a reset code; LoginInteractorImpl sends LOGIN to the same path.
        entity.setType("RESET");
        String params = GsonUtils.getJson(entity);

        // The signature covers the JSON data, the endpoint path under URL, and timeStamp. The same
        // timeStamp is sent as T, so both must come from this one currentTimeMillis call.
        Map<String, Object> maps = new HashMap<>();
        maps.put("data", params);
        maps.put("URL", "/api/sys/anon/v2/phone/code");
        long timeStamp = System.currentTimeMillis();
        String s = AppSignUtil.createSign(maps, timeStamp);

        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        // This URL must stay equal to the URL entry signed above, including its leading slash.
        HttpClient httpClient = new HttpClient.Builder()
                .url("/api/sys/anon/v2/phone/code")
                .params("data", params)
                .params("S", s)
                .params("T", timeStamp + "")
                .bodyType(3, type)
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<String>>() {

            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                TLog.i("listener", "----dadad");
                if (result != null) {
                    String code = result.getCode();
                    if (CommonUtils.isSuccess(code)) {
                        listener.onSuccess(2, "发送验证码成功");
                    } else {
                        listener.onError(result.getMessage());
                    }
                }

            }

            @Override
            public void onError(int code, String message) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }

}
