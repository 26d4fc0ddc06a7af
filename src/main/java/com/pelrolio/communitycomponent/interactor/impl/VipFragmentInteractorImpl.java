/*
 * Asks the server whether the current user is a VIP and reports the result through a
 * RequestCallBack passed per call. Every callback carries the tag "CheckedUserIsVipEntity" as its
 * second argument, so a callback shared by several requests can identify this one.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.CheckedUserIsVipEntity;
import com.pelrolio.communitycomponent.interactor.VipFragmentInteractor;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.net.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Vip提升Interactor实现类
 */
public class VipFragmentInteractorImpl implements VipFragmentInteractor {


    public VipFragmentInteractorImpl() {

    }

    @Override
    public void checkUserIsVip(final Context context, final RequestCallBack callBack) {
        RetrofitService.getInstance(context)
                .checkUserIsVip()
                .enqueue(new Callback<TkBaseResultEntity<CheckedUserIsVipEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<CheckedUserIsVipEntity>> call, Response<TkBaseResultEntity<CheckedUserIsVipEntity>> response) {
                        // Only HTTP status 200 counts as an answer. Any other status reports the
                        // HTTP reason phrase from response.message() rather than a server message.
                        if (response.code() == 200) {
                            TkBaseResultEntity<CheckedUserIsVipEntity> body = response.body();
                            CheckedUserIsVipEntity data = body.getData();
                            // A 200 reply whose data is null also fails with the reason phrase.
                            if (data != null) {
                                callBack.onSuccess(data, "CheckedUserIsVipEntity");
                            } else {
                                callBack.onFail(response.message(), "CheckedUserIsVipEntity");
                            }
                        } else {
                            callBack.onFail(response.message(), "CheckedUserIsVipEntity");
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<CheckedUserIsVipEntity>> call, Throwable t) {
                        // A call that never gets an HTTP reply reports the verify_net_failure
                        // string instead.
                        callBack.onFail(context.getString(R.string.verify_net_failure), "CheckedUserIsVipEntity");
                    }
                });
    }
}
