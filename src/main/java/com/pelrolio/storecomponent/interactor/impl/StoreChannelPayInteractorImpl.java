/*
 * Requests payment parameters for an existing order and a chosen pay type, then hands the outcome
 * to the listener given at construction. getOrderInfo posts the order number and the pay type. Its
 * callback turns each reply into exactly one listener call: onSuccess with event tag 0 and the
 * parsed data, or onError with a message.
 */
package com.pelrolio.storecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StorePayParamsEntity;
import com.pelrolio.storecomponent.interactor.StoreChannelPayInteractor;
import com.pelrolio.storecomponent.view.StoreChannelPayView;

/**
 * 获取支付渠道连接
 */
public class StoreChannelPayInteractorImpl implements StoreChannelPayInteractor {
    private StoreChannelPayView channelPayView;
    private Context context;
    private BaseMultiLoadedListener<StorePayParamsEntity> loadedListener;

    public StoreChannelPayInteractorImpl(Context context, StoreChannelPayView channelPayView, BaseMultiLoadedListener<StorePayParamsEntity> loadedListener) {
        this.context = context;
        this.channelPayView = channelPayView;
        this.loadedListener = loadedListener;
    }

    /**
     * orderId is sent under the name orderNo, and the request tag goes with the request.
     */
    @Override
    public void getOrderInfo(String request_tag, String payType, String orderId) {
        new HttpClient.Builder()
                .tag(request_tag)
                .url("api/sp/pay/anon/v1/pay")
                .params("orderNo", orderId)
                .params("payType", payType)
                .bodyType(3, new TypeToken<BaseResultEntity<StorePayParamsEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<StorePayParamsEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<StorePayParamsEntity> result) {
                        // A null parsed reply is treated like a transport error and reports the
                        // shared friendly error string.
                        if (result != null) {
                            // Only the code "1" counts as success. Any other code passes the
                            // server's own message to onError, so the text the user sees comes
                            // from the reply.
                            if ("1".equals(result.getCode())) {
                                loadedListener.onSuccess(0, result.getData());
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                        }

                    }

                    @Override
                    public void onError(int responseCode, String msg) {
                        // HTTP errors and failures both drop responseCode and the raw message, so
                        // the listener cannot tell which of the two happened.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
