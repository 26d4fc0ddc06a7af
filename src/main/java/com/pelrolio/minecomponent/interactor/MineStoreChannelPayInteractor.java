/*
 * One-method contract fetching order info for a pay channel and an order number.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineStoreChannelPayInteractor {
    void getOrderInfo(String requestTag, String channel, String orderNum);
}
