package com.pelrolio.storecomponent.entity;

/**
 * One product line of a postage or order request: product id, quantity (sl) and, for an item with
 * a special offer, that offer's id.
 */
public class StoreRequestOrderEntity {
    private int id;
    private int sl;
    private String couponId;

    public void setId(int id) {
        this.id = id;
    }

    public void setSl(int sl) {
        this.sl = sl;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public String toString() {
        return "StoreRequestOrderEntity{id=" + id + ", sl=" + sl + ", couponId='" + couponId + "'}";
    }
}
