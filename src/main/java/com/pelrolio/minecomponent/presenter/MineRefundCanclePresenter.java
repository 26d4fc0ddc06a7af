package com.pelrolio.minecomponent.presenter;

/**
 * Description:取消退款接口
 */
public interface MineRefundCanclePresenter {
    /**
     * 退款取消请求
     * @param requestTag
     * @param orderId
     */
    void cancleRefund(String requestTag, String orderId);

}
