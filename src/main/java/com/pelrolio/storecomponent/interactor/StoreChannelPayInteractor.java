package com.pelrolio.storecomponent.interactor;

/**
 * 获取支付渠道参数: payType 1 Alipay, 2 WeChat.
 */
public interface StoreChannelPayInteractor {
    void getOrderInfo(String request_tag, String payType, String orderId);
}
