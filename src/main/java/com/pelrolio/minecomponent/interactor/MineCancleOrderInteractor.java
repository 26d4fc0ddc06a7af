/*
 * One-method contract for cancelling an order by url, tid and qxyy, carrying the list position as
 * well.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineCancleOrderInteractor {
    void cancleOrder(String url, String tid, String qxyy, int position);
}
