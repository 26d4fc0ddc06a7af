/*
 * Submits a password reset, made of phone number, verification code and new password, and reports
 * the result through an OnForgetPasswordListener passed with each call. The class holds no state.
 * Context and listener are captured by the anonymous Retrofit callback, which is why both
 * parameters are final.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestForgetPasswordEntity;
import com.pelrolio.communitycomponent.interactor.ForgetPasswordInteractor;
import com.pelrolio.communitycomponent.listener.OnForgetPasswordListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码
 */
public class ForgetPasswordInteractorImpl implements ForgetPasswordInteractor {

    @Override
    public void submit(final Context context, String phone, String code, String newPassword, final OnForgetPasswordListener listener) {
        // The three strings are set on the request entity without validation here.
        RequestForgetPasswordEntity entity = new RequestForgetPasswordEntity();
        entity.setMobile(phone);
        entity.setCode(code);
        entity.setPassword(newPassword);
        RetrofitService.getInstance(context).forgetPassword(entity).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> mSuccessResultEntity = response.body();
                // When the body is null, as for a non-2xx response, onFail is called with the
                // net_error string.
                if (mSuccessResultEntity != null) {
                    if (CommonUtils.isSuccess(mSuccessResultEntity.getResultCode())) {
                        // On success the listener receives the server's result message, not any
                        // data field.
                        listener.onSuccess(mSuccessResultEntity.getResultMsg());
                    } else {
                        listener.onFail(mSuccessResultEntity.getResultMsg());
                    }
                } else {
                    listener.onFail(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                // Transport failures and a null body both produce the same net_error text.
                listener.onFail(context.getString(R.string.net_error));
            }
        });

    }
}
