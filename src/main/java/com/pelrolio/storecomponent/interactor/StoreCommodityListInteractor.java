package com.pelrolio.storecomponent.interactor;

/**
 * 商品列表: one page of a category's commodities, reported with event_tag.
 */
public interface StoreCommodityListInteractor {
    void loadData(String request_tag, int event_tag, String type, int pageNum);
}
