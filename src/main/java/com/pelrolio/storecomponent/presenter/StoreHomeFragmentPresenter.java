/*
 * Presenter contract that loads home-screen fragments for an event tag.
 */
package com.pelrolio.storecomponent.presenter;

public interface StoreHomeFragmentPresenter {
    void loadFragments(String eventTag);
}
