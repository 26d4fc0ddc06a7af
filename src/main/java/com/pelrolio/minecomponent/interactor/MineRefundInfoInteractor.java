/*
 * One-method contract sending an id, an oid and an int refundFlag, tagged by requestTag.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineRefundInfoInteractor {
    void refundInfo(String requestTag, String id, String oid, int refundFlag);
}
