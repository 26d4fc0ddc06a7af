package com.pelrolio.communitycomponent.interactor;

/**
 * Takes only a url; no page or filter is passed.
 */
public interface PastExamInteractor {
    /**
     * 获取历年真题列表数据
     * @param url 回调接口
     */
    void getListData(String url);

}
