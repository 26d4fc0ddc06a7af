package com.pelrolio.storecomponent.presenter;

/**
 * Loads a page of a category; event_tag 266 replaces the list and 276 appends to it. Loading is
 * shown only when showloading is false.
 */
public interface StoreCommodityListPresenter {
    void loadData(String request_tag, int event_tag, String type, int pageNum, boolean showloading);
}
