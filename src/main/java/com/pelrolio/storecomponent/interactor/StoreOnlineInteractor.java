package com.pelrolio.storecomponent.interactor;

/**
 * 班型类别: the categories under productID.
 */
public interface StoreOnlineInteractor {
    void getOnlineType(String tag, int productID);
}
