package com.pelrolio.storecomponent.entity;

/**
 * One product of the cart check: its id and quantity (sl).
 */
public class StoreRequestVerifyProductListEntity {
    private int id;
    private int sl;

    public StoreRequestVerifyProductListEntity(int id, int sl) {
        this.id = id;
        this.sl = sl;
    }
}
