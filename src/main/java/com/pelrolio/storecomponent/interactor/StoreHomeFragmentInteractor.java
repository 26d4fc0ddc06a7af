/*
 * Declares one call that loads the store home fragments for a request tag.
 */
package com.pelrolio.storecomponent.interactor;

/**
 * 首页加载
 */
public interface StoreHomeFragmentInteractor {

    void loadFragments(String request_tag);
}
