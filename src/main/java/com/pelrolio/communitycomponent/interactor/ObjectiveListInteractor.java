/*
 * Declares loadData and loadYears; both take a URL, a JSON string and a type string.
 */
package com.pelrolio.communitycomponent.interactor;

public interface ObjectiveListInteractor {

    /**
     * 触发加载数据事件
     */
    void loadData(String url, String yearUrl , String urlJson,String type);

    /**
     * 加载年份
     * @param url
     */
    void loadYears(String url,String urlJson,String type);
}
