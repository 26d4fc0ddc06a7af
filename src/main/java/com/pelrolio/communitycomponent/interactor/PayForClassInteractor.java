/*
 * Declares three void payment requests, each taking a Context and a RequestCallBack: pay
 * parameters from a RequestPayParamsEntity, an order number from a GetOrderNoEntry, and a payment
 * result from a plain string.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.GetOrderNoEntry;
import com.pelrolio.communitycomponent.entity.RequestPayParamsEntity;
import com.pelrolio.communitycomponent.listener.RequestCallBack;

public interface PayForClassInteractor {
    void getPayParams(Context context, RequestPayParamsEntity payParamsEntity,RequestCallBack callBack);
    void getOrderNo(Context context, GetOrderNoEntry entry,RequestCallBack callBack);

    /**
     * 查询支付宝支付结果
     * @param context
     * @param entry
     * @param callBack
     */
    void getPayResult(Context context, String entry,RequestCallBack callBack);
}
