/*
 * Fetches the VIP task plan and the VIP class list and reports each through a RequestCallBack that
 * the caller passes on every call. The class keeps no state: the Context and the callback arrive
 * as arguments and are final so that the anonymous Retrofit callbacks can use them. Each result
 * carries a string label naming its payload type, "VipTaskCardEntity" or
 * "ArrayList<VipClassEntity>", so one callback can tell the replies apart. Success is judged by
 * HTTP status 200 and a non-null data field, not by the result code. Other statuses fail with the
 * HTTP reason phrase, and transport failures fail with verify_net_failure.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.TaskPlanEntry;
import com.pelrolio.communitycomponent.entity.VipClassEntity;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;
import com.pelrolio.communitycomponent.interactor.MyVipFragmentInteractor;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.util.DateUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVipFragmentInteractorImpl implements MyVipFragmentInteractor {
    @Override
    public void getTaskPlan(final Context context, TaskPlanEntry taskPlanEntry, final RequestCallBack requestCallBack) {
        // The caller's TaskPlanEntry is sent as the request unchanged.
        Call<TkBaseResultEntity<VipTaskCardEntity>> call = RetrofitService.getInstance(context).getTaskPlan(taskPlanEntry);
        call.enqueue(new Callback<TkBaseResultEntity<VipTaskCardEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<VipTaskCardEntity>> call, Response<TkBaseResultEntity<VipTaskCardEntity>> response) {
                System.out.println(response.toString());
                // Only an exact 200 takes this branch; any other status, even another 2xx such as
                // 201, is reported through onFail with its reason phrase.
                if (response.code() == 200) {
                    TkBaseResultEntity<VipTaskCardEntity> model = response.body();
                    VipTaskCardEntity data = model.getData();
                    if (data != null) {
                        System.out.println(data.toString());
                        // The card is stamped with DateUtil.getNowDate() before delivery, so its
                        // current date is set on the device, not taken from the reply.
                        data.setCurrentDate(DateUtil.getNowDate());
                        requestCallBack.onSuccess(data, "VipTaskCardEntity");
                    } else {
                        // A 200 reply with no data falls back to the server's result message as
                        // the failure text.
                        requestCallBack.onFail(model.getResultMsg(), "VipTaskCardEntity");
                    }

                } else {
                    // response.message() is the HTTP reason phrase, not the server's own result
                    // message.
                    requestCallBack.onFail(response.message(), "VipTaskCardEntity");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<VipTaskCardEntity>> call, Throwable t) {
                // The Throwable is wrapped only so that its stack trace gets printed; the callback
                // then receives the verify_net_failure string with the same label.
                new Exception(t).printStackTrace();
                requestCallBack.onFail(context.getString(R.string.verify_net_failure), "VipTaskCardEntity");
            }
        });
    }

    @Override
    public void getVipClass(final Context context, final RequestCallBack requestCallBack) {
        Call<TkBaseResultEntity<ArrayList<VipClassEntity>>> call = RetrofitService.getInstance(context).getVipClass();
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<VipClassEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<VipClassEntity>>> call, Response<TkBaseResultEntity<ArrayList<VipClassEntity>>> response) {
                System.out.println(response.toString());
                if (response.code() == 200) {
                    TkBaseResultEntity<ArrayList<VipClassEntity>> model = response.body();
                    // Only a null list counts as missing; an empty list goes on as a success.
                    ArrayList<VipClassEntity> data = model.getData();
                    if (data != null) {
                        System.out.println(data.toString());
                        requestCallBack.onSuccess(data, "ArrayList<VipClassEntity>");
                    } else {
                        requestCallBack.onFail(model.getResultMsg(), "ArrayList<VipClassEntity>");
                    }

                } else {
                    // Non-200 statuses report the reason phrase under the list label.
                    requestCallBack.onFail(response.message(), "ArrayList<VipClassEntity>");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<VipClassEntity>>> call, Throwable t) {
                new Exception(t).printStackTrace();
                // Transport failures for the class list reuse verify_net_failure under the list
                // label.
                requestCallBack.onFail(context.getString(R.string.verify_net_failure), "ArrayList<VipClassEntity>");

            }
        });
    }
}
