/*
 * Posts an order cancellation for a tid and a qxyy value to a fixed endpoint, then turns the reply
 * into either a listener call or a Toast. The constructor stores the context and listener, and the
 * anonymous result callback created in cancleOrder reads them when the reply arrives. Only a
 * successful cancellation reaches the listener, and it carries back the list position the caller
 * passed in. Every other outcome is shown to the user directly, and the listener is never told.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineCancleOrderResultEntity;
import com.pelrolio.minecomponent.interactor.MineCancleOrderInteractor;
import com.pelrolio.minecomponent.view.MineCancleOrderView;

/**
 * 取消订单接口调用
 */
public class MineCancleOrderInteractorImpl implements MineCancleOrderInteractor {
    private Context context;
    private MineCancleOrderView cancleOrderView;
    /**
     * Receives only successful cancellations. Failures never reach it.
     */
    private BaseMultiLoadedListener<MineCancleOrderResultEntity> loadedListener;

    public MineCancleOrderInteractorImpl(Context context, MineCancleOrderView cancleOrderView, BaseMultiLoadedListener<MineCancleOrderResultEntity> loadedListener) {
        this.context = context;
        this.cancleOrderView = cancleOrderView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void cancleOrder(String url, String tid, String qxyy, final int position) {
        // The url argument is used only as the request tag, and the endpoint path is fixed. tid
        // and qxyy are sent as separate params, not inside a JSON data field. The reply is parsed
        // as a BaseResultEntity with no data type, and only its code and message are read.
        new HttpClient.Builder()
                .tag(url)
                .url("api/sp/order/spOrders/cancelOrders")
                .params("tid", tid)
                .params("qxyy", qxyy).
                bodyType(3, new TypeToken<BaseResultEntity>() {
                }.getType()).build()
                .post(context, new OnResultListener<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity result) {
                        if (result != null) {
                            // Success means the exact string "1". A null or any other code takes
                            // the Toast branch; for example, code "0" shows result.getMessage().
                            if ("1".equals(result.getCode())) {
                                // Built with true and the position given to cancleOrder,
                                // unchanged, and delivered with result id 0.
                                MineCancleOrderResultEntity orderResultEntity = new MineCancleOrderResultEntity(true, position);
                                loadedListener.onSuccess(0,orderResultEntity);
                            } else {
                                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A null parsed body shows the shared empty-message string. The
                            // listener is not called.
                            Toast.makeText(context, context.getString(R.string.common_empty_msg), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The transport message is discarded. The user sees the friendly error
                        // text, and the listener is not called.
                        Toast.makeText(context, context.getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Handled the same way as onFailure, and the numeric code is not used.
                        Toast.makeText(context, context.getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
