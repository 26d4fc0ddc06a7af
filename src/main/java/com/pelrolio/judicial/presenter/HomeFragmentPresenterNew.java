/*
 * Home data load, where showLoading chooses whether loading is displayed.
 */
package com.pelrolio.judicial.presenter;

public interface HomeFragmentPresenterNew {
    void loadData(String requestTag, boolean showLoading);
}
