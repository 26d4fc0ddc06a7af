/*
 * One-method contract to cancel an order by user and order id, carrying a list position and a
 * request tag.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineCancleOrderPresenter {
    void cancleOrder(String requestTag, String userId, String orderId, int position);
}
