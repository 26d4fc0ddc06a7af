package com.pelrolio.communitycomponent.interactor;

/**
 * rank_id is a String, and there is no page argument, so callers cannot page rankings.
 */
public interface GeneralizeChartsInteractor {
    /**
     *获取用户排名分数
     * @param url  回调接口
     * @param rank_id 竞赛类型
     */
    void getListData(String url, String rank_id);

}
