/*
 * Fetches one order's detail from the request tag, tid and oid.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineOrderDetailPresenter {
    void getOrderDetailInfos(String requestTag, String tid, String oid);
}
