/*
 * Sends three login-screen requests: account registration, a registration SMS code and the
 * enterprise WeChat info lookup for a phone. Each builds an HttpClient request, posts it with the
 * stored Context, and hands the parsed BaseResultEntity to an anonymous OnResultListener. That
 * callback reports to the shared BaseMultiLoadedListener with an integer tag saying what kind of
 * data it carries: 1 for a user, 2 for the code confirmation, 3 and 4 for the WeChat lookup.
 * Registration and code errors become onError with either the server message or the localized
 * friendly error text.
 */
package com.pelrolio.logincomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.AddWeChatEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.AppSignUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.logincomponent.R;
import com.pelrolio.logincomponent.entity.RequestCodeEntity;
import com.pelrolio.logincomponent.entity.RequestRegisterEntity;
import com.pelrolio.logincomponent.interactor.LoginRegisterInteractor;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the Context used for posting and string lookups and the listener that receives every
 * outcome; both are set once in the constructor and shared by all three request methods and their
 * callbacks.
 */
public class LoginRegisterInteractorImpl implements LoginRegisterInteractor {
    BaseMultiLoadedListener listener;
    Context context;

    public LoginRegisterInteractorImpl(Context context,
                                       BaseMultiLoadedListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void register(String phone, String code, String psw) {
        // Builds the registration payload from fixed system and way codes plus the caller's phone
        // as user name, the code and the password; the whole entity is sent as one JSON string
        // under the data parameter.
        RequestRegisterEntity requestLoginEntity = new RequestRegisterEntity();
        requestLoginEntity.setRegSystem("ANDROID");
        requestLoginEntity.setRegWayId("SJ");
        requestLoginEntity.setPassword(psw);
        requestLoginEntity.setUserName(phone);
        requestLoginEntity.setCode(code);
        OnResultListener<BaseResultEntity<UserInfoEntity>> onResultListener = new OnResultListener<BaseResultEntity<UserInfoEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<UserInfoEntity> result) {
                TLog.i("listener",
                        "----dadad");
                // Success needs both a success code per CommonUtils.isSuccess and non-null data;
                // tag 1 tells the listener the payload is a UserInfoEntity. A success code with
                // null data is reported as the friendly error text, while a failure code passes
                // the server's own message through.
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        UserInfoEntity data = result.getData();
                        if (data != null) {
                            listener.onSuccess(
                                    1,
                                    data);
                        } else {
                            listener.onError(
                                    context.getString(R.string.common_error_friendly_msg));
                        }
                    } else {
                        listener.onError(result.getMessage());
                    }
                }
            }

            // Transport errors and failures drop the server code and message and report only the
            // localized friendly error text; codeAcquire handles them the same way.
            @Override
            public void onError(int code, String msg) {
                listener.onError(
                        context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String exception) {
                listener.onError(
                        context.getString(R.string.common_error_friendly_msg));
            }
        };
        // The TypeToken keeps the full generic type, so the response can be read as
        // BaseResultEntity<UserInfoEntity> instead of a raw type.
        Type type = new TypeToken<BaseResultEntity<UserInfoEntity>>() {
        }.getType();
        HttpClient.Builder builder = new HttpClient.Builder();
        HttpClient httpClient = builder.url("api/sys/anon/register")
                .params("data", GsonUtils.getJson(requestLoginEntity))
                .bodyType(3, type).build();
        httpClient.post(context, onResultListener);
    }

    @Override
    public void codeAcquire(String phone) {
        RequestCodeEntity requestCodeEntity = new RequestCodeEntity();
        requestCodeEntity.setMobile(phone);
        requestCodeEntity.setType("REG");
        // The same path string is both the request URL and the URL entry in the signed map, so
        // changing one without the other makes the signature cover a different path.
        final String api = "/api/sys/anon/v2/phone/code";
        String data = GsonUtils.getJson(requestCodeEntity);
        Map<String, Object> req = new HashMap<>();
        req.put("data", data);
        req.put("URL", api);
        // The timestamp is read once and used both for the signature and for the T parameter, so
        // the two always match; S carries the signature computed over data, URL and this
        // timestamp.
        long timestamp = System.currentTimeMillis();
        String sign = AppSignUtil.createSign(req, timestamp);
        OnResultListener<BaseResultEntity<String>> onResultListener = new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                TLog.i("listener",
                        "----dadad");
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        // Tag 2 carries a fixed confirmation text rather than server data; the
                        // presenter passes it to codeSuccess.
                        listener.onSuccess(
                                2,
                                "发送验证码成功");
                    } else {
                        listener.onError(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(
                        context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String exception) {
                listener.onError(
                        context.getString(R.string.common_error_friendly_msg));
            }
        };
        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        HttpClient.Builder builder = new HttpClient.Builder();
        HttpClient httpClient = builder.url(api)
                .params("data", data)
                .params("S", sign)
                .params("T", timestamp + "")
                .bodyType(3, type).build();
        httpClient.post(context, onResultListener);
    }

    /**
     * 根据手机号获取用户添加企业微信信息
     *
     * @param phone
     */
    @Override
    public void loadAddWeChatInfo(String phone) {
        // Unlike the other two requests, outcomes here go to onSuccess rather than onError: tag 3
        // with the parsed data on a success code, and tag 4 with null on a failure code, an error
        // or a failure. A failed lookup therefore reaches the screen as missing info, not as a
        // message.
        OnResultListener<BaseResultEntity<AddWeChatEntity>> onResultListener = new OnResultListener<BaseResultEntity<AddWeChatEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<AddWeChatEntity> result) {
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        listener.onSuccess(3, result.getData());
                    } else {
                        listener.onSuccess(4, null);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                listener.onSuccess(4, null);
            }

            @Override
            public void onFailure(String exception) {
                listener.onSuccess(4, null);
            }
        };
        Type type = new TypeToken<BaseResultEntity<AddWeChatEntity>>() {
        }.getType();
        HttpClient.Builder builder = new HttpClient.Builder();
        // Only the phone is sent, as the mobile parameter, with no signature.
        HttpClient httpClient = builder.url("api/sys/jump/regAddQy/1")
                .params("mobile", phone)
                .bodyType(3, type).build();
        httpClient.post(context, onResultListener);
    }
}
