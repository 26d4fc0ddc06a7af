package com.pelrolio.storecomponent.entity;

import java.util.ArrayList;

/**
 * Body of the cart check: the user and each product with its quantity.
 */
public class StoreRequestVerifyEntity {
    private String userId;
    private ArrayList<StoreRequestVerifyProductListEntity> productList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductList(ArrayList<StoreRequestVerifyProductListEntity> productList) {
        this.productList = productList;
    }
}
