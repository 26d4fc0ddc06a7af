/*
 * Requests the online categories for an int product id, under a request tag.
 */
package com.pelrolio.storecomponent.presenter;

public interface StoreOnlinePresenter {
    void getOnlineType(String tag, int productID);
}
