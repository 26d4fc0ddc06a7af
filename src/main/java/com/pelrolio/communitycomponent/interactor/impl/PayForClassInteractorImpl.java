/*
 * Sends three payment requests through RetrofitService and reports each one asynchronously to a
 * RequestCallBack. Every onSuccess and onFail carries the method name as a tag, so one callback
 * object can serve all three requests. Each outcome is judged in layers: the HTTP status first,
 * then the body's data or result code. Transport failures become a localized network-failure
 * string. getPayResult reuses RequestPayParamsEntity and fills in only the order number.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.GetOrderNoEntry;
import com.pelrolio.communitycomponent.entity.GetPayParamsEntity;
import com.pelrolio.communitycomponent.entity.RequestPayParamsEntity;
import com.pelrolio.communitycomponent.interactor.PayForClassInteractor;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayForClassInteractorImpl implements PayForClassInteractor {

    @Override
    public void getPayParams(final Context context, RequestPayParamsEntity entry, final RequestCallBack callBack) {
        RetrofitService service = RetrofitService.getInstance(context);
        Call<TkBaseResultEntity<GetPayParamsEntity>> call = service.getPayParamsData(entry);
        call.enqueue(new Callback<TkBaseResultEntity<GetPayParamsEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<GetPayParamsEntity>> call, Response<TkBaseResultEntity<GetPayParamsEntity>> response) {
                // Only status 200 reaches the body. Any other status, such as 404, reports the
                // HTTP reason phrase from response.message() rather than a message from the
                // server.
                if (response.code() == 200) {
                    TkBaseResultEntity result = response.body();
                    System.out.println("pay ==> " + result.toString());
                    // The raw TkBaseResultEntity loses its generic type, so the data has to be
                    // cast back to GetPayParamsEntity.
                    GetPayParamsEntity entity = (GetPayParamsEntity) result.getData();
                    if (entity != null) {
                        callBack.onSuccess(entity, "getPayParams");
                    } else {
                        // When there is no data, the server's result message becomes the failure
                        // text.
                        callBack.onFail(result.getResultMsg(), "getPayParams");
                    }
                } else {
                    callBack.onFail(response.message(), "getPayParams");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<GetPayParamsEntity>> call, Throwable t) {
                // Transport errors, such as a lost connection or a timeout, drop the Throwable and
                // report only the localized network-failure string.
                callBack.onFail(context.getString(R.string.verify_net_failure), "getPayParams");
            }
        });
    }

    @Override
    public void getOrderNo(final Context context, GetOrderNoEntry entry, final RequestCallBack callBack) {
        RetrofitService service = RetrofitService.getInstance(context);
        Call<TkBaseResultEntity<String>> call = service.getOrderNo(entry);
        call.enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                if (response.code() == 200) {
                    TkBaseResultEntity result = response.body();
                    System.out.println("getOrderNo ==> " + result.toString());
                    String orderNo = (String) result.getData();
                    if (!TextUtils.isEmpty(orderNo)) {
                        callBack.onSuccess(orderNo, "getOrderNo");
                    } else {
                        callBack.onFail(result.getResultMsg(), "getOrderNo");
                    }
                } else {
                    callBack.onFail(response.message(), "getOrderNo");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                // The Throwable is wrapped and printed for logging, and the callback then receives
                // only the generic string.
                new Exception(t).printStackTrace();
                callBack.onFail(context.getString(R.string.verify_net_failure), "getOrderNo");
            }
        });
    }

    @Override
    public void getPayResult(final Context context, String orderNum, final RequestCallBack callBack) {
        RequestPayParamsEntity entity = new RequestPayParamsEntity();
        entity.setOrderNo(orderNum);
        RetrofitService service = RetrofitService.getInstance(context);
        Call<TkBaseResultEntity<String>> call = service.getPayResult(entity);
        call.enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                if (response.code() == 200) {
                    TkBaseResultEntity result = response.body();
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        callBack.onSuccess("", "getPayResult");
                    } else {
                        callBack.onFail(result.getResultMsg(), "getPayResult");
                    }
                } else {
                    callBack.onFail(response.message(), "getPayResult");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                new Exception(t).printStackTrace();
                callBack.onFail(context.getString(R.string.verify_net_failure), "getPayResult");
            }
        });
    }
}
