package com.pelrolio.storecomponent.entity;

import com.pelrolio.app.entity.AddressEntity;

import java.util.ArrayList;

/**
 * The postage of an order together with the address list it was computed for.
 */
public class StorePostageAndAddressesEntity {
    private final float postageMoney;
    private final ArrayList<AddressEntity> addressEntities;

    public StorePostageAndAddressesEntity(float postageMoney, ArrayList<AddressEntity> addressEntities) {
        this.postageMoney = postageMoney;
        this.addressEntities = addressEntities;
    }

    public float getPostageMoney() {
        return postageMoney;
    }

    public ArrayList<AddressEntity> getAddressEntities() {
        return addressEntities;
    }
}
