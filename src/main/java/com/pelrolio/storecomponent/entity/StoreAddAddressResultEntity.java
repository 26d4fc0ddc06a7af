package com.pelrolio.storecomponent.entity;

/**
 * The saved address's id and its owner.
 */
public class StoreAddAddressResultEntity {
    private String addressId;
    private String userId;

    public String getAddressId() {
        return addressId;
    }

    public String getUserId() {
        return userId;
    }
}
