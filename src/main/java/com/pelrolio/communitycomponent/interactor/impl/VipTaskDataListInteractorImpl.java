/*
 * Asynchronously fetches the task information list for a token from the shared Retrofit service
 * and reports the outcome through a RequestCallBack. Every callback carries the same fixed type
 * string. An HTTP 200 with non-null data goes to onSuccess. Otherwise onFail receives the server's
 * result message, the HTTP message, or a localized network-failure string.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.TaskInformationEntity;
import com.pelrolio.communitycomponent.interactor.VipTaskDataListInteractor;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.net.RetrofitService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipTaskDataListInteractorImpl implements VipTaskDataListInteractor {

    @Override
    public void getTaskInformation(final Context context, String token, final RequestCallBack requestCallBack) {
        RetrofitService.getInstance(context)
                .getTaskDataList(token)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<TaskInformationEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<TaskInformationEntity>>> call, Response<TkBaseResultEntity<ArrayList<TaskInformationEntity>>> response) {
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, goes to onFail with the HTTP reason phrase.
                        if (response.code() == 200) {
                            TkBaseResultEntity<ArrayList<TaskInformationEntity>> entity = response.body();
                            ArrayList<TaskInformationEntity> list = entity.getData();
                            // A null data list is reported with the server's result message, while
                            // an empty list still counts as success.
                            if (list != null) {
                                requestCallBack.onSuccess(list,"ArrayList<TaskDataListEntity>");
                            } else {
                                requestCallBack.onFail(entity.getResultMsg(),"ArrayList<TaskDataListEntity>");
                            }
                        } else {
                            requestCallBack.onFail(response.message(),"ArrayList<TaskDataListEntity>");
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<TaskInformationEntity>>> call, Throwable t) {
                        // Transport failures drop the Throwable and report one fixed localized
                        // network-failure message.
                        requestCallBack.onFail(context.getString(R.string.verify_net_failure),"ArrayList<TaskDataListEntity>");
                    }
                });
    }
}
