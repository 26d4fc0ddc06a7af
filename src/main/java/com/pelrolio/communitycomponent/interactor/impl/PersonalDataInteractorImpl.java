/*
 * Drives the personal-profile requests: loading user info, uploading a head image and changing
 * sex. Each request is enqueued through RetrofitService and reported to an OnPersonalDataListener.
 * Every response takes the same path: a null body becomes the localized net_error text. Otherwise
 * CommonUtils.isSuccess on the result code chooses either a method-specific success callback or
 * onFail with the server message. Transport failures report the same net_error text, so the
 * listener cannot tell an unreadable reply from a lost connection.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.IconEntity;
import com.pelrolio.communitycomponent.entity.RequestSexNameEntity;
import com.pelrolio.communitycomponent.entity.UserInfoEntity;
import com.pelrolio.communitycomponent.interactor.PersonalDataInteractor;
import com.pelrolio.communitycomponent.listener.OnPersonalDataListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDataInteractorImpl implements PersonalDataInteractor {

    @Override
    public void getUserInfo(final Context context,final OnPersonalDataListener listener) {
        RetrofitService retrofitService= RetrofitService.getInstance(context);
        Call<TkBaseResultEntity<UserInfoEntity>> call =retrofitService.getUserinfo();
        call.enqueue(new Callback<TkBaseResultEntity<UserInfoEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<UserInfoEntity>> call, Response<TkBaseResultEntity<UserInfoEntity>> response) {
                // No HTTP status check is made here. Retrofit returns a null body for non-2xx
                // replies, so those replies also end in the net_error branch.
                TkBaseResultEntity<UserInfoEntity> base = response.body();
                if (base != null) {
                    if (CommonUtils.isSuccess(base.getResultCode())) {
                        listener.onSuccessInfo(base.getData());
                    } else {
                        listener.onFail(base.getResultMsg());
                    }
                } else {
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
    public void IconSubmit(final Context context,final File file, final OnPersonalDataListener listener) {

        // OkHttp reads the File when it writes the request, not here, so the file must still exist
        // when the enqueued call actually runs.
        RequestBody fileBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);

        // The part goes out under the form field "uploadFile", using the file's own name as its
        // filename.
        MultipartBody.Part body= MultipartBody.Part.createFormData("uploadFile",file.getName(),fileBody);


        RetrofitService retrofitService= RetrofitService.getInstance(context);
        Call<TkBaseResultEntity<IconEntity>> call = retrofitService.submitIcon(body);
        call.enqueue(new Callback<TkBaseResultEntity<IconEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<IconEntity>> call, Response<TkBaseResultEntity<IconEntity>> response) {
                TkBaseResultEntity<IconEntity> base = response.body();
                if(base!=null){
                    if (CommonUtils.isSuccess(base.getResultCode())) {
                        listener.onSuccessIcon(base.getData().getShowHeadImg());
                    } else {
                        listener.onFail(base.getResultMsg());
                    }
                }else {
                    listener.onFail(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<IconEntity>> call, Throwable t) {
                listener.onFail(context.getString(R.string.net_error));
            }
        });

    }

    @Override
    public void AreaSubmit(Context context,String area, OnPersonalDataListener listener) {


    }

    @Override
    public void SexSubmit(final Context context,String sex, final OnPersonalDataListener listener) {
        RequestSexNameEntity entity=new RequestSexNameEntity();
        entity.setSex(sex);

        RetrofitService retrofitService= RetrofitService.getInstance(context);
        Call<TkBaseResultEntity<RequestSexNameEntity>> call = retrofitService.setSexNickname(entity);
        call.enqueue(new Callback<TkBaseResultEntity<RequestSexNameEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<RequestSexNameEntity>> call, Response<TkBaseResultEntity<RequestSexNameEntity>> response) {

                TkBaseResultEntity<RequestSexNameEntity> base = response.body();
                if(base!=null){
                    if (CommonUtils.isSuccess(base.getResultCode())) {
                        listener.onSuccessSex(base.getResultMsg());
                    } else {
                        listener.onFail(base.getResultMsg());
                    }
                }else {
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
