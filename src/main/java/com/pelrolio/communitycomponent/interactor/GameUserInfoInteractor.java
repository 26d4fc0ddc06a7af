package com.pelrolio.communitycomponent.interactor;

/**
 * Pages by an int like GameLawsInteractor, and no page size is passed.
 */
public interface GameUserInfoInteractor {
    /**
     *获取竞赛
     * @param url  回调接口
     * @param page 页数
     */
    void getListData(String url, int page);

}
