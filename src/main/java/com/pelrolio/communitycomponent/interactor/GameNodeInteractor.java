package com.pelrolio.communitycomponent.interactor;

/**
 * Takes no page argument, unlike GameLawsInteractor's list.
 */
public interface GameNodeInteractor {
    /**
     *获取竞赛节点列表
     * @param url  回调接口
     * @param package_id 竞赛id
     */
    void getListData(String url, String package_id);

}
