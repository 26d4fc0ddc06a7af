/*
 * Submits the user's sex and an optional nickname as a RequestSexNameEntity through
 * RetrofitService and reports either the entity the server returns or an error message to an
 * OnLoginInfoListener.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestSexNameEntity;
import com.pelrolio.communitycomponent.interactor.LoginUserInfoInteractor;
import com.pelrolio.communitycomponent.listener.OnLoginInfoListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login 逻辑层实现
 */
public class LoginUserInfoInteractorImpl implements LoginUserInfoInteractor {

    public LoginUserInfoInteractorImpl() {
    }


    /**
     * 提交性别和昵称
     *
     * @param sex      性别
     * @param name     昵称
     * @param listener 监听
     */
    @Override
    public void InfoSubmit(final Context context, String sex, String name, final OnLoginInfoListener listener) {
        // Sex is always set. The nickname is set only when name is neither null nor empty, since
        // TextUtils.isEmpty counts null as empty, so a blank name leaves the field unset.
        RequestSexNameEntity requestSexNameEntity = new RequestSexNameEntity();
        requestSexNameEntity.setSex(sex);
        if (!TextUtils.isEmpty(name))
            requestSexNameEntity.setNickName(name);
        RetrofitService.getInstance(context)
                .setSexNickname(requestSexNameEntity)
                .enqueue(new Callback<TkBaseResultEntity<RequestSexNameEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<RequestSexNameEntity>> call, Response<TkBaseResultEntity<RequestSexNameEntity>> response) {
                        // A success code passes the returned data on without a null check, and a
                        // failing code passes the server's message. A null body and a transport
                        // failure both report net_error, so the listener gets the same text for
                        // either.
                        TkBaseResultEntity<RequestSexNameEntity> tkBaseResultEntity = response.body();
                        if (tkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                RequestSexNameEntity loginUserInfoEntity = tkBaseResultEntity.getData();
                                listener.onSuccess(loginUserInfoEntity);
                            } else {
                                listener.onFail(tkBaseResultEntity.getResultMsg());
                            }
                        } else {
                            listener.onFail(context.getResources().getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<RequestSexNameEntity>> call, Throwable t) {
                        listener.onFail(context.getResources().getString(R.string.net_error));
                    }
                });
    }
}
