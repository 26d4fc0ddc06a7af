/*
 * Contract whose getSearch takes a request tag and the search string.
 */
package com.pelrolio.storecomponent.interactor;

/**
 * 商品搜索 by keywords.
 */
public interface StoreSearchInteractor {
    void getSearch(String tag, String search);
}
