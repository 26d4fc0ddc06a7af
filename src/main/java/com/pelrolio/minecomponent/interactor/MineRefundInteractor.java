/*
 * One-method contract sending a refund request with item, reason, picture, remark, count, money
 * and postage values.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineRefundInteractor {
    void refundCommodity(String requestTag, String tid, String oid, String prodId, String type, String result, String pic, String remark, int num, float money, float postage);
}
