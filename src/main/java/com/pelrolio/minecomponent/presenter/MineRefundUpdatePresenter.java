package com.pelrolio.minecomponent.presenter;

/**
 * Description:退款提交接口
 */
public interface MineRefundUpdatePresenter {
    /**
     * 退款提交请求接口
     *
     * @param requestTag
     * @param orderId
     * @param refundWay
     * @param reason
     * @param reasonDes
     * @param cash
     */
    void refundUpdateCommodity(String requestTag, String orderId, String refundWay, String reason, String reasonDes, float cash,float originalPrice);
}
