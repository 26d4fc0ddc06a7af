/*
 * Sends a CodeEntity through RetrofitService.getCode as an asynchronous Retrofit Call and reports
 * to a RequestCallBack rather than an Rx listener. The class holds no state, so each call is
 * independent.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.CodeEntity;
import com.pelrolio.communitycomponent.interactor.GetPhoneNumInterator;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPhoneNumInteratorImpl implements GetPhoneNumInterator {

    @Override
    public void getPhoneCode(final Context context, CodeEntity tkMobileEntity, final RequestCallBack requestCallBack) {
        RetrofitService.getInstance(context).getCode(tkMobileEntity).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> entity = response.body();
                if (entity != null) {
                    if (CommonUtils.isSuccess(entity.getResultCode())) {
                        // Success passes the server's result message, not a payload. The second
                        // argument is the literal "String" in all four callback paths.
                        requestCallBack.onSuccess(entity.getResultMsg(), "String");
                        return;
                    } else {
                        requestCallBack.onFail(entity.getResultMsg(), "String");
                        return;
                    }
                }
                // Reached only when body() is null, which Retrofit returns for an unsuccessful
                // HTTP status; the HTTP status message is passed instead.
                requestCallBack.onFail(response.message(), "String");

            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                // Failures with no response at all report a fixed network-failure text, and the
                // Throwable is dropped.
                requestCallBack.onFail("网络连接失败。", "String");
            }
        });
    }
}
