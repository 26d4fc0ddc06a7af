package com.pelrolio.storecomponent.presenter;

/**
 * Fetches the payment parameters of an order; they come back through StoreChannelPayView.
 */
public interface StoreChannelPayPresenter {
    void getOrderInfo(String eventTag, String type, String orderId);
}
