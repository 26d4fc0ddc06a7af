/*
 * Loads one page of the user's orders filtered by status and reports it to a
 * BaseMultiLoadedListener. getOrderInfos sends the status, page number and a fixed page size as
 * plain parameters, and echoes the caller's event_tag back on success so the listener can match
 * the result to the call. Failures all go to onError.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineOrderEntity;
import com.pelrolio.minecomponent.interactor.MineOrderInteractor;
import com.pelrolio.minecomponent.view.MineOrderView;

import java.util.ArrayList;

public class MineOrderInteractorImpl implements MineOrderInteractor {
    private Context context;
    private MineOrderView mineOrderView;
    private BaseMultiLoadedListener<ArrayList<MineOrderEntity>> loadedListener;

    public MineOrderInteractorImpl(Context context, MineOrderView mineOrderView, BaseMultiLoadedListener<ArrayList<MineOrderEntity>> listener) {
        this.context = context;
        this.mineOrderView = mineOrderView;
        this.loadedListener = listener;
    }

    @Override
    public void getOrderInfos(String requestTag, final int event_tag, String typeId, int pageNum) {
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/sp/order/spOrders/getOrders")
                .params("status", typeId)
                .params("pageNum", "" + pageNum)
                .params("pageSize", "10")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineOrderEntity>>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<MineOrderEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MineOrderEntity>> result) {
                        if (result != null) {
                            if ("1".equals(result.getCode())) {
                                // event_tag comes back unchanged, so one listener can tell which
                                // getOrderInfos call produced this list; the list itself may be
                                // null.
                                loadedListener.onSuccess(event_tag, result.getData());
                            } else {
                                // The server's message is forwarded for non-"1" codes.
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null result is reported with the empty-data message.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Transport failure and error callbacks both report the generic friendly
                        // message.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
