/*
 * Requests one product's details by id, with a request tag and a params tag.
 */
package com.pelrolio.storecomponent.presenter;

public interface StoreDetailsPresenter {
    void getStoreDetails(String request_tag, String id, String params_tag);
}
