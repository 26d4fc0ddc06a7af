package com.pelrolio.communitycomponent.interactor;

/**
 * Pages by an int only; callers do not pass a page size.
 */
public interface GameLawsInteractor {
    /**
     *获取竞赛
     * @param url  回调接口
     * @param page 页数
     */
    void getListData(String url, int page);

}
