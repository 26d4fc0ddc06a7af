/*
 * Submits an order request to the payment endpoint and passes the returned order to the listener
 * given at construction. getOrder serializes the whole request entity to JSON and sends it as a
 * single form field named data. Each callback then makes one listener call: onSuccess with the
 * order when the reply code is "1", onError with the server message for any other code, and
 * onError with a generic string resource when the result is null or the request itself fails.
 */
package com.pelrolio.storecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreOrderEntity;
import com.pelrolio.storecomponent.entity.StoreRequestGetPostageEntity;
import com.pelrolio.storecomponent.interactor.StoreOrderInteractor;
import com.pelrolio.storecomponent.view.StoreOrderView;

import java.lang.reflect.Type;

/**
 * 获取订单
 */
public class StoreOrderInteractorImpl implements StoreOrderInteractor {

    private Context context;
    private StoreOrderView orderView;
    private BaseMultiLoadedListener<StoreOrderEntity> loadedListener;
    public StoreOrderInteractorImpl(Context context, StoreOrderView orderView, BaseMultiLoadedListener<StoreOrderEntity> loadedListener) {
        this.context=context;
        this.orderView=orderView;
        this.loadedListener=loadedListener;
    }

    @Override
    public void getOrder(String tag, StoreRequestGetPostageEntity requestCommodityListEntity) {
        // The request entity is dereferenced here, so it must not be null. Every field Gson
        // serializes from it ends up in the data string.
        requestCommodityListEntity.toString();
        GsonUtils.getJson(requestCommodityListEntity);
        Type storeCommodityResultType = new TypeToken< BaseResultEntity<StoreOrderEntity>>() {
        }.getType();
        new HttpClient.Builder()
                .tag(tag)
                .url("api/sp/order/spOrders/anon/toPayment")
                .params("data", GsonUtils.getJson(requestCommodityListEntity))
                .bodyType(3,storeCommodityResultType)
                .build().post(context, new OnResultListener< BaseResultEntity<StoreOrderEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreOrderEntity> result) {
                if(result!=null){
                    // A null or unexpected code fails this check and is reported through onError
                    // with the server's own message.
                    if("1".equals(result.getCode())){
                        loadedListener.onSuccess(0,result.getData());
                    }else{
                        loadedListener.onError(result.getMessage());
                    }
                }else{
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                }

            }

            // Both failure callbacks ignore their arguments and report the same localized text, so
            // the listener cannot tell a network failure from an HTTP error.
            @Override
            public void onFailure(String failureMsg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
