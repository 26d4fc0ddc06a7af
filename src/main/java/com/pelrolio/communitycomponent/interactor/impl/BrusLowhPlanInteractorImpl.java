/*
 * Fetches the three-class list through Retrofit and reports to a RequestCallBack, labelling each
 * outcome with the payload type string. A passing result code with null data is treated as a
 * failure, so onSuccess receives only a non-null list.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.ThreeClassListEntity;
import com.pelrolio.communitycomponent.interactor.BrusLowhPlanInteractor;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @备考计划业务实现层
 */

public class BrusLowhPlanInteractorImpl implements BrusLowhPlanInteractor{


    @Override
    public void getThreeClassList(Context context, final RequestCallBack callBack) {
        RetrofitService.getInstance(context).getThreeClassList().enqueue(new Callback<TkBaseResultEntity<ArrayList<ThreeClassListEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<ThreeClassListEntity>>> call, Response<TkBaseResultEntity<ArrayList<ThreeClassListEntity>>> response) {
                TkBaseResultEntity<ArrayList<ThreeClassListEntity>> body = response.body();

                if (body != null) {
                    if (CommonUtils.isSuccess(body.getResultCode())) {
                        // Null data under a successful code goes to onFail with the server's
                        // message, rather than a null list going to onSuccess.
                        if (body.getData() != null) {
                            callBack.onSuccess(body.getData(), "ArrayList<ThreeClassListEntity>");
                        } else {
                            callBack.onFail(body.getResultMsg(), "ArrayList<ThreeClassListEntity>");
                        }
                    } else {
                        // A failing result code reports the server's message, the same as the
                        // null-data case.
                        callBack.onFail(body.getResultMsg(), "ArrayList<ThreeClassListEntity>");
                    }
                } else {
                    // When there is no parsed body, e.g. on a non-2xx status, the HTTP reason
                    // phrase is reported.
                    callBack.onFail(response.message(), "ArrayList<ThreeClassListEntity>");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<ThreeClassListEntity>>> call, Throwable t) {
                // When no response arrived at all, the localized verify_net_failure string is
                // reported.
                callBack.onFail(context.getString(R.string.verify_net_failure), "ArrayList<ThreeClassListEntity>");
            }
        });
    }
}
