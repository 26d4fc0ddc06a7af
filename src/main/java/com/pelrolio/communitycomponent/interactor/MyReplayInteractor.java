package com.pelrolio.communitycomponent.interactor;

/**
 * Paged by the int values currentPage and pagerSize; returns nothing.
 */
public interface MyReplayInteractor {

    /**
     * 请求列表数据
     * @param url
     * @param currentPage
     * @param pagerSize
     */
    void loadData(String url,int currentPage,int pagerSize);
}
