/*
 * Requests the products matching a search string, under a request tag.
 */
package com.pelrolio.storecomponent.presenter;

public interface StoreSearchPresenter {
    void getSearch(String tag, String search);
}
