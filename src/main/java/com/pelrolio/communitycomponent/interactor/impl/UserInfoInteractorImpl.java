/*
 * Fetches the user profile and the clock-in record and reports each to an OnUserInfoListener
 * passed per call, so the class holds no state. Both methods enqueue a Retrofit call and sort the
 * reply into success, failure or error callbacks, but they sort differently. The profile call
 * recognises a not-logged-in code. The clock-in call treats missing data as an error before it
 * looks at the result code.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.ClockInEntity;
import com.pelrolio.communitycomponent.entity.UserInfoEntity;
import com.pelrolio.communitycomponent.interactor.UserInfoInteractor;
import com.pelrolio.communitycomponent.listener.OnUserInfoListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Intetactor实现
 */


public class UserInfoInteractorImpl implements UserInfoInteractor {


    public UserInfoInteractorImpl() {

    }

    @Override
    public void getUserInfo(final Context context, final OnUserInfoListener listener) {
        RetrofitService.getInstance(context)
                .getUserinfo()
                .enqueue(new Callback<TkBaseResultEntity<UserInfoEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<UserInfoEntity>> call, Response<TkBaseResultEntity<UserInfoEntity>> response) {
                                TkBaseResultEntity<UserInfoEntity>resultEntity=response.body();
                                if (resultEntity!=null){
                                    // Codes are tested in order: success first, then
                                    // not-logged-in, which calls onNoLogin without a message. Any
                                    // other code reports the server text through onFail.
                                    if (CommonUtils.isSuccess(resultEntity.getResultCode())){
                                        listener.onSuccess(resultEntity.getData());
                                    }
                                    else if (CommonUtils.isNotLogin(resultEntity.getResultCode())){
                                              listener.onNoLogin();
                                    }
                                    else {
                                        listener.onFail(resultEntity.getResultMsg());
                                    }

                                }
                                else {
                                    // A null body goes through onFail with the network error text,
                                    // the same as a failed call.
                                    listener.onFail(context.getResources().getString(R.string.net_error));
                                }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<UserInfoEntity>> call, Throwable t) {
                                    listener.onFail(context.getResources().getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void getClock(final Context context, final OnUserInfoListener listener) {
        RetrofitService.getInstance(context).getClock().enqueue(new Callback<TkBaseResultEntity<ClockInEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ClockInEntity>> call, Response<TkBaseResultEntity<ClockInEntity>> response) {
                 TkBaseResultEntity<ClockInEntity> resultEntity=response.body();

                // A reply with no data goes to onError with the empty-data message even when its
                // code signals failure. So onFail is reached only when data is present and the
                // code is not a success.
                if (resultEntity!=null&&resultEntity.getData()!=null){
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())){
                             listener.onSuccess(resultEntity.getData());
                    } else
                    {
                        listener.onFail(resultEntity.getResultMsg());
                    }

                } else {
                    listener.onError(context.getResources().getString(R.string.common_empty_msg));

                }
            }
            @Override
            public void onFailure(Call<TkBaseResultEntity<ClockInEntity>> call, Throwable t) {
                // A network failure also uses the empty-data message, so this method never reports
                // the network error text.
                listener.onError(context.getResources().getString(R.string.common_empty_msg));
            }
        });
    }
}
