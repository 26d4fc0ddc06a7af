/*
 * Fetches page pageNum of orders filtered by state, with a showloading flag.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineOrderPresenter {
    void getOrderInfos(String requestTag, int event_tag, String state, int pageNum, boolean showloading);
}
