package com.pelrolio.communitycomponent.interactor;

import java.util.List;

/**
 * deleteBlackList takes no url, so callers cannot choose its endpoint.
 */
public interface CollectionBookInteractor {
    /**
     *  获取收藏列表
     * @param url  回调路径
     * @param classId classId
     */
    void getCollectionData(String url, String classId);

    /**
     * 批量删除数据
     * @param jsonArray 删除数据集合
     */
    void deleteBlackList(List<String> jsonArray);
}
