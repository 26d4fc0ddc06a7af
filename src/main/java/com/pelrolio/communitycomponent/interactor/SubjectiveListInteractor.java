package com.pelrolio.communitycomponent.interactor;

/**
 * Takes three urls in one call and returns nothing.
 */
public interface SubjectiveListInteractor {

    /**
     * 触发加载数据事件
     * @param url
     * @param urlYear
     * @param urlXkl
     */
    void loadData(String url, String urlYear, String urlXkl);
}
