/*
 * Requests payment parameters for an order and passes the outcome to a multi-load listener. One
 * POST goes out per call, and its callbacks turn every outcome into exactly one listener call: the
 * parsed data on success, or an error text otherwise.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineStorePayParamsEntity;
import com.pelrolio.minecomponent.interactor.MineStoreChannelPayInteractor;
import com.pelrolio.minecomponent.view.MineStoreChannelPayView;

/**
 * 支付管理
 */
public class MineStoreChannelPayInteractorImpl implements MineStoreChannelPayInteractor {


    private BaseMultiLoadedListener<MineStorePayParamsEntity> loadedListener;
    private MineStoreChannelPayView channelPayView;
    private Context context;

    public MineStoreChannelPayInteractorImpl(Context context, MineStoreChannelPayView channelPayView, BaseMultiLoadedListener<MineStorePayParamsEntity> loadedListener) {
        this.context = context;
        this.channelPayView = channelPayView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getOrderInfo(String requestTag, String channel,String orderNum) {
        // Sends the order number and the chosen channel as "orderNo" and "payType". The anonymous
        // TypeToken subclass keeps the full generic type
        // BaseResultEntity<MineStorePayParamsEntity>, which a plain class literal cannot express.
        HttpClient builder = new HttpClient.Builder()
                .tag(requestTag)
                .url("api/sp/pay/anon/v1/pay")
                .params("orderNo", orderNum)
                .params("payType", channel)
                .bodyType(3, new TypeToken<BaseResultEntity<MineStorePayParamsEntity>>() {
                }.getType()).build();
        builder.post(context, new OnResultListener<BaseResultEntity<MineStorePayParamsEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MineStorePayParamsEntity> result) {
                if (result != null) {
                    // Only the literal code "1" counts as success here; any other code, including
                    // null, forwards the server's own message.
                    if ("1".equals(result.getCode())) {
                        // Index 0 is the only success index this interactor reports, so the
                        // listener can take the payload as payment parameters.
                        loadedListener.onSuccess(0, result.getData());
                    } else {
                        loadedListener.onError(result.getMessage());
                    }
                } else {
                    // A null parsed body gets the generic friendly error instead of a server
                    // message.
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                // Transport errors and failures discard the code and message and show the same
                // friendly text.
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
