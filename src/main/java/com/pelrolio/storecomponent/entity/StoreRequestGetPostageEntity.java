/*
 * Mutable request bean that gathers the inputs for a postage query: user and address ids, the
 * ordered products, the source, ly, the coupon and activity lists, and the total actually paid.
 * Each field is set on its own through a plain setter with no validation, so callers must fill in
 * whatever the request needs before sending it.
 */
package com.pelrolio.storecomponent.entity;

import java.util.ArrayList;

public class StoreRequestGetPostageEntity {
    private String userId;
    private String addressId;
    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getProductList and toString.
     */
    private ArrayList<StoreRequestOrderEntity> productList;
    /**
     * Starts at 1 unless setSource overrides it; every other field starts null.
     */
    private int source=1;
    private String ly;
    private String couponList;
    private String activityList;
    private String allActuallyPaid;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public ArrayList<StoreRequestOrderEntity> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<StoreRequestOrderEntity> productList) {
        this.productList = productList;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getLy() {
        return ly;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    /**
     * The coupon getter and setter read and write the couponList field, so toString prints their
     * value under the couponList label.
     */
    public String getCoupon() {
        return couponList;
    }

    public void setCoupon(String coupon) {
        this.couponList = coupon;
    }

    public String getActivityList() {
        return activityList;
    }

    public void setActivityList(String activityList) {
        this.activityList = activityList;
    }

    public String getAllActuallyPaid() {
        return allActuallyPaid;
    }

    public void setAllActuallyPaid(String allActuallyPaid) {
        this.allActuallyPaid = allActuallyPaid;
    }

    /**
     * Builds a debug string; productList is printed through ArrayList.toString, which calls
     * toString on each StoreRequestOrderEntity.
     */
    @Override
    public String toString() {
        return "StoreRequestGetPostageEntity{" +
                "userId='" + userId + '\'' +
                ", addressId='" + addressId + '\'' +
                ", productList=" + productList +
                ", source=" + source +
                ", ly='" + ly + '\'' +
                ", couponList='" + couponList + '\'' +
                ", activityList='" + activityList + '\'' +
                ", allActuallyPaid='" + allActuallyPaid + '\'' +
                '}';
    }
}
