/*
 * Requests the categories for a product id that is given as a string.
 */
package com.pelrolio.storecomponent.presenter;

public interface StoreTypePresenter {
    void getType(String tag, String productID);
}
