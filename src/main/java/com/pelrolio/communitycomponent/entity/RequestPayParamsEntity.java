/*
 * Carries one order number string, set through setOrderNo and never read back here.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestPayParamsEntity {
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
