/*
 * Loads the details of one order and reports them to a BaseMultiLoadedListener.
 * getOrderDetailInfos sends tid and oid as two separate plain parameters rather than a JSON "data"
 * wrapper, posts them through HttpClient and routes the parsed result to onSuccess with tag 0 or
 * to onError. The stored view is not called from this class.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineOrderDetailEntity;
import com.pelrolio.minecomponent.interactor.MineOrderDetailInteractor;
import com.pelrolio.minecomponent.view.MineOrderDetailView;

public class MineOrderDetailInteractorImpl implements MineOrderDetailInteractor {

    private Context context;
    private MineOrderDetailView orderDetailView;
    private BaseMultiLoadedListener<MineOrderDetailEntity> loadedListener;

    public MineOrderDetailInteractorImpl(Context context, MineOrderDetailView orderDetailView, BaseMultiLoadedListener<MineOrderDetailEntity> loadedListener) {
        this.context = context;
        this.orderDetailView = orderDetailView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getOrderDetailInfos(String requestTag, String tid, String oid) {

        // Unlike the JSON-wrapped requests elsewhere in these interactors, the identifiers go as
        // individual form parameters.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/sp/order/spOrders/getOrderDetails")
                .params("tid", tid)
                .params("oid", "" + oid)
                .bodyType(3, new TypeToken<BaseResultEntity<MineOrderDetailEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MineOrderDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineOrderDetailEntity> result) {
                        if (result != null) {
                            // Success requires the code to equal "1" exactly, and the detail
                            // entity is forwarded even if it is null.
                            if ("1".equals(result.getCode())) {
                                loadedListener.onSuccess(0, result.getData());
                            } else {
                                // Non-"1" codes surface the server's message so the caller can
                                // show why the lookup failed.
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // No parsed result at all is treated as empty data.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure and error callbacks collapse to one friendly message with no
                        // code attached.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
