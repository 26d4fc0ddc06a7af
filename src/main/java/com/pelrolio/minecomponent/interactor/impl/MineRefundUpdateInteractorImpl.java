/*
 * Sends changes to an existing refund, named by id, with a new reason, amount and postage. The
 * request is tagged with requestTag and posts form parameters; only the envelope is parsed. The
 * response handling matches the refund application flow: a success code and code "107" both reach
 * onSuccess with tag 0 and the envelope, and other codes pass the server message to onError.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.interactor.MineRefundUpdateInteractor;
import com.pelrolio.minecomponent.view.MineRefundView;

import java.lang.reflect.Type;

/**
 * 修改退款
 */
public class MineRefundUpdateInteractorImpl implements MineRefundUpdateInteractor {
    private Context context;
    private MineRefundView refundView;
    private BaseMultiLoadedListener<BaseResultEntity> loadedListener;

    public MineRefundUpdateInteractorImpl(Context context, MineRefundView refundView, BaseMultiLoadedListener<BaseResultEntity> loadedListener) {
        this.context = context;
        this.refundView = refundView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void refundUpdateCommodity(String requestTag, String id, String tfyy, String pic, String remark, float money, float postage) {
        Type type2 = new TypeToken<BaseResultEntity>() {
        }.getType();
        // Sent fields are id, tfyy, refundMoney formatted by DensityUtils.orderPrice, and postage
        // as the plain float text, so 5f is sent as "5.0".
        HttpClient httpClient = new HttpClient.Builder().tag(requestTag)
                .url("api/sp/refund/spRefund/updateRefund")// 修改退款接口
                .params("id", id)
                .params("tfyy", tfyy)
                .params("refundMoney", DensityUtils.orderPrice(money))
                .params("postage", postage + "")
                .bodyType(3, type2)
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity>() {

            @Override
            public void onFailure(String msg) {
                // HTTP errors and failures share one fixed retry message and ignore msg.
                loadedListener.onError("修改失败，请稍后重试");
            }

            @Override
            public void onError(int code, String msg) {
                loadedListener.onError("修改失败，请稍后重试");
            }

            @Override
            public void onSuccess(BaseResultEntity result) {
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        // The listener runs before the toast, so a caller that closes the screen
                        // still sees the toast since it uses the stored context.
                        loadedListener.onSuccess(0, result);
                        ToastUtils.showShortToast(context, "修改成功");
                    } else if (TextUtils.equals(result.getCode(), "107")) {
                        // Code "107" is delivered as success too; the toast text comes from
                        // StrUtil.isEmptyResultString with the server message and a fixed
                        // fallback.
                        loadedListener.onSuccess(0, result);
                        ToastUtils.showShortToast(context,
                                StrUtil.isEmptyResultString(result.getMessage(), "该订单中存在未关闭的权限，请先关闭权限再退款"));
                    } else {
                        loadedListener.onError(result.getMessage());
                    }
                } else {
                    // A null envelope gives the friendly error string.
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }
        });
    }
}
