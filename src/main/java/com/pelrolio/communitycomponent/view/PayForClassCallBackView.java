/*
 * Callback without BaseView that gets pay parameters, an order number, a result message, or a
 * failure carrying an error code and a message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.GetPayParamsEntity;

/**
 * 支付的回调
 */

public interface PayForClassCallBackView {

    void getPayParams(GetPayParamsEntity paramsEntity);

    void getOrderNo(String orderNo);

    void getPayResult(String msg);

    void  onFieled(String errorCode,String msg);

}
