package com.pelrolio.communitycomponent.interactor;

/**
 * Returns nothing; the detail for id arrives outside this call.
 */
public interface MyReplayDetailInteractor {

    /**
     * 获取我的详情数据
     * @param url
     * @param id
     */
    void loadData(String url,String id);
}
