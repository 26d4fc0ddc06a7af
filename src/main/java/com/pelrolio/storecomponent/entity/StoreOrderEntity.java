package com.pelrolio.storecomponent.entity;

/**
 * The order created by toPayment; its number is what the payment request names.
 */
public class StoreOrderEntity {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
