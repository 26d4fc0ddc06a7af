/*
 * Cancels a refund by id and routes the outcome to the listener from the constructor. The request
 * posts the id as a plain "id" form parameter, tagged with requestTag, and parses only the
 * response envelope. Only code "1" counts as success; it shows a short toast and then notifies the
 * listener with tag 0 and the whole envelope, while any other code passes the server message to
 * onError.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.interactor.MineRefundCancleInteractor;
import com.pelrolio.minecomponent.view.MineRefundView;

import java.lang.reflect.Type;

/**
 * 取消退款
 */
public class MineRefundCancleInteractorImpl implements MineRefundCancleInteractor {
    private Context context;
    private MineRefundView mineRefundView;
    private BaseMultiLoadedListener<BaseResultEntity> loadedListener;

    public MineRefundCancleInteractorImpl(Context context, MineRefundView mineRefundView, BaseMultiLoadedListener<BaseResultEntity> loadedListener) {
        this.context = context;
        this.mineRefundView = mineRefundView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void refundCancle(final String requestTag, String requestId) {
        // The raw BaseResultEntity type is enough because only code and message are read, never
        // the payload.
        Type type = new TypeToken<BaseResultEntity>() {
        }.getType();
        HttpClient httpClient = new HttpClient.Builder().tag(requestTag)
                .url("api/sp/refund/spRefund/cancelRefund")
                .params("id", "" + requestId)
                .bodyType(3, type)
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity>() {

            @Override
            public void onFailure(String msg) {
                // HTTP errors and failures share one fixed retry message and ignore msg.
                loadedListener.onError("取消失败，请稍后重试");
            }

            @Override
            public void onError(int code, String msg) {
                loadedListener.onError("取消失败，请稍后重试");
            }

            @Override
            public void onSuccess(BaseResultEntity result) {
                if (result != null) {
                    // The constant is on the left, so a null code falls to the error branch
                    // instead of throwing.
                    if ("1".equals(result.getCode())) {
                        // The toast shows before the listener runs.
                        ToastUtils.showShortToast(context, "取消退款成功");
                        loadedListener.onSuccess(0, result);
                    } else {
                        loadedListener.onError(result.getMessage());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }
        });
    }
}
