/*
 * Requests refund information for an id and oid, with an int refundFlag.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineRefundInfoPresenter {
    void refundInfo(String requestTag, String id, String oid, int refundFlag);
}
