package com.pelrolio.storecomponent.interactor;

/**
 * 商品类别 under productID, with the store's broadcast.
 */
public interface StoreTypeInteractor {
    void getType(String tag, String productID);
}
