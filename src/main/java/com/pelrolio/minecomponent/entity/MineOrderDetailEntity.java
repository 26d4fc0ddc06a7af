/*
 * Holds read-only details of one order: recipient, address and creation time, three float amounts
 * (postage, sfje, yfje), status and refund ints, and the list of product lines. The product lines
 * are Parcelable, so they can be passed on by themselves even though this class is not.
 */
package com.pelrolio.minecomponent.entity;

import java.util.ArrayList;

public class MineOrderDetailEntity {
    private String addressName;
    private String addressPhone;
    private String createTime;
    /**
     * The amounts are floats, so sums carry float rounding, and a missing value reads as 0.0.
     */
    private float postage;
    private String receiverAddress;
    /**
     * A primitive int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int refundFlag;
    private float sfje;
    private ArrayList<MineOrderCommodityEntity> spOrderProductList;
    private int status;
    private float yfje;

    public String getAddressName() {
        return addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public float getPostage() {
        return postage;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public int getRefundFlag() {
        return refundFlag;
    }

    public float getSfje() {
        return sfje;
    }

    public ArrayList<MineOrderCommodityEntity> getSpOrderProductList() {
        return spOrderProductList;
    }

    public int getStatus() {
        return status;
    }

    public float getYfje() {
        return yfje;
    }
}
