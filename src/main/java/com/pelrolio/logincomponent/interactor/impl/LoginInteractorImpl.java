/*
 * Sends the login-related requests (password login, SMS-code login and SMS code request) and
 * passes results to a BaseMultiLoadedListener. Each request builds a RequestLoginEntity or
 * RequestCodeEntity, turns it into JSON under the data parameter and posts it with HttpClient. The
 * two login methods forward the whole BaseResultEntity with id 1 without checking its code.
 * codeAcquire checks the code and forwards either the data with id 3 or the server message.
 * Transport errors and failures become one friendly error string, and a null result produces no
 * callback.
 */
package com.pelrolio.logincomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.AppSignUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.logincomponent.R;
import com.pelrolio.logincomponent.entity.RequestCodeEntity;
import com.pelrolio.logincomponent.entity.RequestLoginEntity;
import com.pelrolio.logincomponent.interactor.LoginInteractor;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class LoginInteractorImpl implements LoginInteractor {
    BaseMultiLoadedListener listener;
    Context context;

    /**
     * Takes the listener first and the context second, the opposite of LoginForgetInteractorImpl.
     */
    public LoginInteractorImpl(BaseMultiLoadedListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void phoneLogin(String phone, String password, String dynCode) {
        RequestLoginEntity entity = new RequestLoginEntity();
        // Both login requests send the same fixed LoginWay and RegWayId values. This one carries
        // password and dynCode, while codeLogin carries code instead.
        entity.setLoginWay("ANDROID");
        entity.setRegWayId("SJ");
        entity.setUserName(phone);
        entity.setPassword(password);
        entity.setDynCode(dynCode);
        String params = GsonUtils.getJson(entity);
        // The reply is parsed as a BaseResultEntity wrapping a UserInfoEntity.
        Type type = new TypeToken<BaseResultEntity<UserInfoEntity>>() {
        }.getType();
        HttpClient httpClient = new HttpClient.Builder()
                .url("api/sys/login/authc")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, type)
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<UserInfoEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<UserInfoEntity> result) {
                // No success check is made here, so the listener gets any non-null reply as id 1,
                // whatever its code, and must read the code itself.
                if (result != null) {
                    listener.onSuccess(1, result);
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

    @Override
    public void codeLogin(String phone, String code) {
        RequestLoginEntity entity = new RequestLoginEntity();
        entity.setLoginWay("ANDROID");
        entity.setRegWayId("SJ");
        entity.setUserName(phone);
        // Only code is set, not password or dynCode, and the request goes to the anon code-login
        // path.
        entity.setCode(code);
        Type type = new TypeToken<BaseResultEntity<UserInfoEntity>>() {
        }.getType();
        HttpClient httpClient = new HttpClient.Builder()
                .url("api/sys/anon/phone/code/login")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, type)
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<UserInfoEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<UserInfoEntity> result) {
                if (result != null) {
                    // This uses the same id 1 as phoneLogin, so the id alone does not tell the
                    // listener which login produced the reply.
                    listener.onSuccess(1, result);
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

    @Override
    public void codeAcquire(String phone) {
        RequestCodeEntity entity = new RequestCodeEntity();
        entity.setMobile(phone);
        // LOGIN selects the login code; the reset flow posts RESET to the same path with the same
        // signing.
        entity.setType("LOGIN");
        String params = GsonUtils.getJson(entity);

        Map<String, Object> maps = new HashMap<>();
        maps.put("data", params);
        maps.put("URL", "/api/sys/anon/v2/phone/code");
        long timeStamp = System.currentTimeMillis();
        // Signing works as in the reset flow: data, URL and timeStamp go into createSign, and the
        // same timeStamp is sent as T.
        String s = AppSignUtil.createSign(maps, timeStamp);

        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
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
                if (result != null) {
                    String code = result.getCode();
                    if (CommonUtils.isSuccess(code)) {
                        // The reset flow sends a fixed message here, but this one forwards the
                        // server's data string with id 3.
                        listener.onSuccess(3, result.getData());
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
