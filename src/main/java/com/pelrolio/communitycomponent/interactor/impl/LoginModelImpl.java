/*
 * Sends one of three kinds of login request (mobile and password, mobile and verification code, or
 * a third-party login entity) through RetrofitService and reports the outcome to an
 * OnLoginListener. Each method builds or forwards the request body and enqueues it. On a success
 * result code its callback passes the LoginEntity to onSuccess; otherwise it calls onFail with the
 * server's result message or a string resource. The class keeps no state, so the Context and the
 * listener are given on each call.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.LoginEnterEntity;
import com.pelrolio.communitycomponent.entity.LoginEntity;
import com.pelrolio.communitycomponent.entity.LoginPhoneCodeEnterEntity;
import com.pelrolio.communitycomponent.entity.RequestThreeLoginEntity;
import com.pelrolio.communitycomponent.interactor.LoginModel;
import com.pelrolio.communitycomponent.listener.OnLoginListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login 逻辑层实现
 */
public class LoginModelImpl implements LoginModel {

    public LoginModelImpl() {
    }


    /**
     * 登陆
     *
     * @param context  上下文
     * @param phone    登陆名
     * @param pwds     登陆密码
     * @param listener 监听
     */
    @Override
    public void loginSubmit(final Context context, String phone, String pwds, final OnLoginListener listener) {
        // The body carries reg way "SJ" and the phone and password exactly as passed in.
        LoginEnterEntity loginEntity = new LoginEnterEntity();

        loginEntity.setRegWayId("SJ");
        loginEntity.setMobile(phone);
        loginEntity.setPassword(pwds);

        RetrofitService.getInstance(context)
                .login(loginEntity)
                .enqueue(new Callback<TkBaseResultEntity<LoginEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<LoginEntity>> call, Response<TkBaseResultEntity<LoginEntity>> response) {
                        // A null body, which Retrofit returns for a non-2xx HTTP response, is
                        // reported with response.message(), the HTTP status text, rather than a
                        // resource string.
                        TkBaseResultEntity<LoginEntity> tkBaseResultEntity = response.body();
                        if (tkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                LoginEntity loginEntity = tkBaseResultEntity.getData();
                                // The data is passed on without a null check; threeLoginSubmit
                                // instead treats null data as a failure.
                                listener.onSuccess(loginEntity);
                            } else {
                                listener.onFail(tkBaseResultEntity.getResultMsg());
                            }
                        } else {
                            listener.onFail(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<LoginEntity>> call, Throwable t) {
                        listener.onFail(context.getString(R.string.net_error));
                    }
                });

    }

    @Override
    public void loginPhoneCodeSubmit(final Context context, String phoneNum, String code, final OnLoginListener listener) {
        // Built like the password login, with reg system "ANDROID" added and the code sent in
        // place of a password.
        LoginPhoneCodeEnterEntity loginPhoneCodeEnterEntity = new LoginPhoneCodeEnterEntity();
        loginPhoneCodeEnterEntity.setRegSystem("ANDROID");
        loginPhoneCodeEnterEntity.setRegWayId("SJ");
        loginPhoneCodeEnterEntity.setMobile(phoneNum);
        loginPhoneCodeEnterEntity.setCode(code);
        RetrofitService.getInstance(context)
                .loginPhoneCode(loginPhoneCodeEnterEntity)
                .enqueue(new Callback<TkBaseResultEntity<LoginEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<LoginEntity>> call, Response<TkBaseResultEntity<LoginEntity>> response) {
                        TkBaseResultEntity<LoginEntity> tkBaseResultEntity = response.body();
                        if (tkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                LoginEntity request = tkBaseResultEntity.getData();
                                listener.onSuccess(request);
                            } else {
                                listener.onFail(tkBaseResultEntity.getResultMsg());
                            }
                        } else {
                            // Unlike loginSubmit, a missing body here is reported as net_error.
                            listener.onFail(context.getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<LoginEntity>> call, Throwable t) {
                        listener.onFail(context.getString(R.string.net_error));
                    }
                });

    }

    /**
     * 三方登陆
     *
     * @param requestThreeLoginEntity 登陆实体
     * @param listener                监听
     */
    @Override
    public void threeLoginSubmit(final Context context, RequestThreeLoginEntity requestThreeLoginEntity, final OnLoginListener listener) {
        // The caller's request entity is sent unchanged.
        RetrofitService.getInstance(context)
                .threeLogin(requestThreeLoginEntity)
                .enqueue(new Callback<TkBaseResultEntity<LoginEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<LoginEntity>> call, Response<TkBaseResultEntity<LoginEntity>> response) {
                        TkBaseResultEntity<LoginEntity> tkBaseResultEntity = response.body();
                        if (tkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                LoginEntity loginEntity = tkBaseResultEntity.getData();
                                // A success code with null data is still reported as a failure,
                                // using the server's result message.
                                if (loginEntity != null) {
                                    listener.onSuccess(loginEntity);
                                } else {
                                    listener.onFail(tkBaseResultEntity.getResultMsg());
                                }
                            } else {
                                // On a failing result code this path reports the server's result
                                // message.
                                listener.onFail(tkBaseResultEntity.getResultMsg());
                            }
                        } else {
                            listener.onFail(context.getString(R.string.verify_net_failure));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<LoginEntity>> call, Throwable t) {
                        // Besides reporting the failure, this transport-failure path clears the
                        // application's user id and the cookies held by RetrofitService; no other
                        // callback in this class does so.
                        listener.onFail(context.getString(R.string.verify_net_failure));
                        AppApplication.getInstance().setUserId(null);
                        RetrofitService.getInstance(context).clearCookie();
                    }
                });

    }
}
