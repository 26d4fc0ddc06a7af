/*
 * Requests order info by order id and a totgcoin string.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineStoreChannelPayPresenter {
    void getOrderInfo(String visitTag, String orderId, String totgcoin);
}
