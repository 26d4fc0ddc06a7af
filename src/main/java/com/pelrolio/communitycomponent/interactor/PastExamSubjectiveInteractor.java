package com.pelrolio.communitycomponent.interactor;

/**
 * Takes no page argument and returns nothing to the caller.
 */
public interface PastExamSubjectiveInteractor {
    /**
     * 获取历年真题列表数据
     * @param url 回调接口
     * @param id 科目id
     */
    void loadData(String url,String id);
}
