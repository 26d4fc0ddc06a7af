package com.pelrolio.storecomponent.entity;

/**
 * Postage of an order as the server computes it.
 */
public class StorePostageMoneyEntity {
    private float postageMoney;

    public float getPostageMoney() {
        return postageMoney;
    }
}
