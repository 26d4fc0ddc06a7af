/*
 * Submits a refund with its reason, remark, product type and two money amounts as floats.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineRefundPresenter {
    void refundCommodity(String visitTag, String dataId, String orderId, String studentId, String channel, String reason, String refundGraphId, String remark, int productType, float money, float realMoney);
}
