/*
 * One-method contract to fetch order details by tid and oid, tagged by requestTag.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineOrderDetailInteractor {
    void getOrderDetailInfos(String requestTag, String tid, String oid);
}
