/*
 * Builds a phone registration request from the given number, password and code, and sends it
 * asynchronously through the shared RetrofitService instance. The reply is reported to the
 * OnRegisterListener. When CommonUtils.isSuccess accepts the result code, the listener gets the
 * RegisterEntity payload. When the server refuses, it gets the server's own message. A missing
 * body and a transport failure both turn into the verify_net_failure string, so the listener
 * cannot tell them apart.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseEntity;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.Bean;
import com.pelrolio.communitycomponent.entity.RegisterEntity;
import com.pelrolio.communitycomponent.entity.RequestRegisterEntity;
import com.pelrolio.communitycomponent.interactor.RegisterModel;
import com.pelrolio.communitycomponent.listener.OnRegisterListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterModelImpl implements RegisterModel {

    TkBaseEntity baseEntity;

    Bean b;

    @Override
    public void registerSubmit(final Context context, String tel, String password, String code, final OnRegisterListener listener) {
        RequestRegisterEntity requestRegisterEntity = new RequestRegisterEntity();
        // Registration way and system are fixed constants here; only mobile, password and code
        // come from the caller.
        requestRegisterEntity.setRegWayId("SJ");
        requestRegisterEntity.setMobile(tel);
        requestRegisterEntity.setPassword(password);
        requestRegisterEntity.setCode(code);
        requestRegisterEntity.setRegSystem("ANDROID");
        RetrofitService.getInstance(context).register(requestRegisterEntity)
                .enqueue(new Callback<TkBaseResultEntity<RegisterEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<RegisterEntity>> call, Response<TkBaseResultEntity<RegisterEntity>> response) {
                        // Retrofit gives a null body for a non-2xx reply, so that case falls
                        // through to the network-failure text below.
                        TkBaseResultEntity<RegisterEntity> result = response.body();
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getResultCode())){
                                RegisterEntity registerEntity = result.getData();
                                // The payload is handed on exactly as returned by getData, with no
                                // check of its own.
                                listener.onSuccess(registerEntity);
                            }else {
                                listener.onFail(result.getResultMsg());
                            }
                        }else {
                            listener.onFail(context.getString(R.string.verify_net_failure));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<RegisterEntity>> call, Throwable t) {
                        // Transport errors such as a lost connection end here; the Throwable is
                        // dropped and only the fixed text reaches the listener.
                        listener.onFail(context.getString(R.string.verify_net_failure));
                    }
                });

    }
}
