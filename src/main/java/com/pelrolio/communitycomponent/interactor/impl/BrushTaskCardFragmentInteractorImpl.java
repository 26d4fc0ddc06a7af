/*
 * Fetches the task card plan list and tracks each call in flight in a SparseArray keyed by the
 * call's hashCode, so cancelAll can stop whatever has not finished. Each callback removes its own
 * entry first, on a response and on a failure alike. On HTTP 200 the wrapper's resultMsg is copied
 * into every card as its current date before the list goes to the callback. A failure caused by
 * cancellation is dropped without reaching the callback.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.util.SparseArray;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;
import com.pelrolio.communitycomponent.interactor.BrushTaskCardFragmentInteractor;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.net.RetrofitService;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @任务卡页面主页interactor实现层
 */

public class BrushTaskCardFragmentInteractorImpl implements BrushTaskCardFragmentInteractor {

    /**
     * Holds only calls that are still pending; an entry is added before enqueue and removed by a
     * callback or by cancelAll.
     */
    private SparseArray<Call> sparseArray = new SparseArray<>();

    @Override
    public void getTaskCardPlanList(final Context context, final String requestJson, final RequestCallBack callBack) {

        Call<TkBaseResultEntity<ArrayList<VipTaskCardEntity>>> call = RetrofitService.getInstance(context).getTaskCardPlanList(requestJson);
        // The hash is kept as a final local so that both callbacks remove exactly this call's
        // entry.
        final int hash = call.hashCode();
        sparseArray.put(hash, call);

        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<VipTaskCardEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<VipTaskCardEntity>>> call, Response<TkBaseResultEntity<ArrayList<VipTaskCardEntity>>> response) {

                sparseArray.remove(hash);

                // Only status 200 passes; other 2xx codes such as 204 take the else branch and
                // report the reason phrase.
                if (response.code() == HttpURLConnection.HTTP_OK) {

                    TkBaseResultEntity<ArrayList<VipTaskCardEntity>> data = response.body();
                    ArrayList<VipTaskCardEntity> info = data.getData();
                    if (info != null) {
                        for (VipTaskCardEntity item : info) {
                            // resultMsg is stamped onto every card as its current date, so all
                            // cards from one response share that value.
                            item.setCurrentDate(data.getResultMsg());
                        }
                        callBack.onSuccess(info, "ArrayList<VipTaskCardEntity>");
                    } else {
                        callBack.onFail(data.getResultMsg(), "ArrayList<VipTaskCardEntity>");
                    }
                } else {
                    callBack.onFail(response.message(), "ArrayList<VipTaskCardEntity>");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<VipTaskCardEntity>>> call, Throwable t) {

                sparseArray.remove(hash);

                // A call cancelled through cancelAll ends here and returns without calling the
                // callback.
                if (call.isCanceled()) {
                    String message = "the call is canceled. --> " + call.toString();
                    return;
                }
                callBack.onFail(context.getString(R.string.verify_net_failure), "ArrayList<VipTaskCardEntity>");
            }
        });

    }

    /**
     * 取消所有未完成的请求
     */
    @Override
    public void cancelAll() {

        for (int i = 0; i < sparseArray.size(); i++) {
            // Cancelling a queued Retrofit call makes it finish in onFailure with isCanceled true,
            // where it is dropped.
            sparseArray.valueAt(i).cancel();
        }
        sparseArray.clear();
    }
}
