/*
 * Submits a password change through RetrofitService and reports the outcome to an
 * OnPersonalPasswordListener. A null body and a transport failure both map to the localized
 * net_error text.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestPasswordEntity;
import com.pelrolio.communitycomponent.interactor.PersonalPasswordInteractor;
import com.pelrolio.communitycomponent.listener.OnPersonalPasswordListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalPasswordInteractorImpl implements PersonalPasswordInteractor {


    @Override
    public void submit(final Context context,String oldPWD, String password, final OnPersonalPasswordListener listener) {
        RequestPasswordEntity entity=new RequestPasswordEntity();
        entity.setPassword(oldPWD);
        entity.setNewPassword(password);


        RetrofitService retrofitService= RetrofitService.getInstance(context);
        Call<TkBaseResultEntity<RequestPasswordEntity>> call =retrofitService.setPassword(entity);
        call.enqueue(new Callback<TkBaseResultEntity<RequestPasswordEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<RequestPasswordEntity>> call, Response<TkBaseResultEntity<RequestPasswordEntity>> response) {
                TkBaseResultEntity<RequestPasswordEntity> base = response.body();

                // Success and failure both pass on the server's result message, so the listener
                // shows the server's own wording in either case. Retrofit gives a null body for
                // non-2xx replies, and those replies land in the net_error branch.
                if (base != null) {
                    if (CommonUtils.isSuccess(base.getResultCode())) {
                        listener.onSuccess(base.getResultMsg());
                    } else {
                        listener.onFail(base.getResultMsg());
                    }
                } else {
                    listener.onFail(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<RequestPasswordEntity>> call, Throwable t) {
                listener.onFail(context.getString(R.string.net_error));
            }
        });

    }
}
