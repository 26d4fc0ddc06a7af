package com.pelrolio.communitycomponent.interactor;

/**
 * Keyed by match_detail_id; callers cannot page this list.
 */
public interface GameSectionInteractor {
    /**
     *获取竞赛
     * @param url  回调接口
     * @param match_detail_id 节点id
     */
    void getListData(String url, String match_detail_id);

}
