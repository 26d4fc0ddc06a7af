/*
 * Loads section or chapter task information for a request entry from the shared Retrofit service
 * and passes the outcome to a RequestCallBack tagged "VipTaskInformationEntity". Both methods
 * enqueue asynchronous calls and handle responses the same way, differing only in the endpoint
 * called, and nothing is stored between calls. An HTTP 200 with non-null data goes to onSuccess. A
 * null data field sends the server's result message, another status sends the HTTP message, and a
 * transport failure sends a localized network-failure string.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.VipTaskInformationEntity;
import com.pelrolio.communitycomponent.entity.VipTaskInformationEntry;
import com.pelrolio.communitycomponent.interactor.VipTaskInformationInteractor;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.net.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipTaskInformationInteractorImpl implements VipTaskInformationInteractor {
    @Override
    public void getSectionInformation(final Context context, VipTaskInformationEntry entry, final RequestCallBack requestCallBack) {
        RetrofitService.getInstance(context)
                .getSectionInformation(entry)
                .enqueue(new Callback<TkBaseResultEntity<VipTaskInformationEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<VipTaskInformationEntity>> call,
                                           Response<TkBaseResultEntity<VipTaskInformationEntity>> response) {
                        // Only HTTP 200 enters this branch; any other status skips the body and
                        // reports response.message().
                        if (response.code() == 200) {
                            TkBaseResultEntity<VipTaskInformationEntity> entity = response.body();
                            VipTaskInformationEntity informationEntity = entity.getData();
                            // Success depends only on the data field being present; the wrapper's
                            // result code is not checked here.
                            if (informationEntity != null){
                                requestCallBack.onSuccess(informationEntity,"VipTaskInformationEntity");
                            }else {
                                requestCallBack.onFail(entity.getResultMsg(),"VipTaskInformationEntity");
                            }
                        } else {
                            requestCallBack.onFail(response.message(),"VipTaskInformationEntity");
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<VipTaskInformationEntity>> call, Throwable t) {
                        // The Throwable's own message is dropped in favour of one fixed localized
                        // string.
                        requestCallBack.onFail(context.getString(R.string.verify_net_failure),"VipTaskInformationEntity");
                    }
                });

    }

    /**
     * Same flow as getSectionInformation but against the chapter endpoint and with the same type
     * tag, so a receiver can't tell the two results apart by tag alone.
     */
    @Override
    public void getChapterInformation(final Context context, VipTaskInformationEntry entry, final RequestCallBack requestCallBack) {
        RetrofitService.getInstance(context)
                .getChapterInformation(entry)
                .enqueue(new Callback<TkBaseResultEntity<VipTaskInformationEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<VipTaskInformationEntity>> call,
                                           Response<TkBaseResultEntity<VipTaskInformationEntity>> response) {
                        if (response.code() == 200) {
                            TkBaseResultEntity<VipTaskInformationEntity> entity = response.body();
                            VipTaskInformationEntity informationEntity = entity.getData();
                            if (informationEntity != null){
                                requestCallBack.onSuccess(informationEntity,"VipTaskInformationEntity");
                            }else {
                                requestCallBack.onFail(entity.getResultMsg(),"VipTaskInformationEntity");
                            }
                        } else {
                            // A non-200 status reports the HTTP reason phrase from Retrofit's
                            // Response.
                            requestCallBack.onFail(response.message(),"VipTaskInformationEntity");
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<VipTaskInformationEntity>> call, Throwable t) {
                        requestCallBack.onFail(context.getString(R.string.verify_net_failure),"VipTaskInformationEntity");
                    }
                });
    }
}
