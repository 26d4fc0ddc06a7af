/*
 * Submits a refund application for one order item. refundCommodity sends each field as its own
 * form parameter, not as a JSON "data" body, tags the request with requestTag and parses only the
 * envelope. A success code and code "107" both notify the listener with tag 0 and the envelope,
 * differing only in toast text; any other code sends the server message to onError, and HTTP
 * errors or failures give a fixed retry message.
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
import com.pelrolio.minecomponent.interactor.MineRefundInteractor;
import com.pelrolio.minecomponent.view.MineRefundView;

import java.lang.reflect.Type;

/**
 * 退款
 */
public class MineRefundInteractorImpl implements MineRefundInteractor {
    private Context context;
    private MineRefundView refundView;
    private BaseMultiLoadedListener<BaseResultEntity> loadedListener;

    public MineRefundInteractorImpl(Context context, MineRefundView refundView, BaseMultiLoadedListener<BaseResultEntity> loadedListener) {
        this.context = context;
        this.refundView = refundView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void refundCommodity(String requestTag, String tid, String oid, String prodId, String type, String result, String pic, final String remark, int num, float money, float postage) {
        String s = "tid:" + tid + " oid" + oid + " proId:" + prodId + " type:" + type +
                " result:" + result + " pic:" + pic + " remark:" + remark + " num:" + num + " money:" + money + " postage:" + postage;
        // Named type2 because the String parameter type already takes that name in this method.
        Type type2 = new TypeToken<BaseResultEntity>() {
        }.getType();
        // The result argument is sent as "tfyy" and num as "sl"; "" + turns null pic or remark
        // into the text "null", and money and postage are formatted by DensityUtils.orderPrice
        // before sending.
        HttpClient httpClient = new HttpClient.Builder().tag(requestTag)
                .url("api/sp/refund/spRefund/refuntApply")
                .params("tid", tid)
                .params("oid", oid)
                .params("prodId", prodId)
                .params("type", type)
                .params("tfyy", result)
                .params("pic", "" + pic)
                .params("remark", "" + remark)
                .params("sl", "" + num)
                .params("refundMoney", DensityUtils.orderPrice(money))
                .params("postage", DensityUtils.orderPrice(postage))
                .bodyType(3, type2)
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity>() {

            @Override
            public void onFailure(String msg) {
                loadedListener.onError("退款失败，请稍后重试");
            }

            @Override
            public void onError(int code, String msg) {
                loadedListener.onError("退款失败，请稍后重试");
            }

            @Override
            public void onSuccess(BaseResultEntity result) {
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        // The listener runs before the toast here, the reverse order of the cancel
                        // flow.
                        loadedListener.onSuccess(0, result);
                        ToastUtils.showShortToast(context, "申请退款成功");
                    } else if (TextUtils.equals(result.getCode(), "107")) {
                        loadedListener.onSuccess(0, result);
                        ToastUtils.showShortToast(context,
                                StrUtil.isEmptyResultString(result.getMessage(), "该订单中存在未关闭的权限，请先关闭权限再退款"));
                    } else {
                        loadedListener.onError(result.getMessage());
                    }
                } else {
                    // A null envelope gives the friendly error string rather than the retry
                    // message used for transport errors.
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }
        });
    }
}
