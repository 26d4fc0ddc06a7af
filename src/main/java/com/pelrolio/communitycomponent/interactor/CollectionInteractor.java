package com.pelrolio.communitycomponent.interactor;

/**
 * Keyed by year as well as id, unlike CollectInteractor, which takes a question type.
 */
public interface CollectionInteractor {

    /**
     *
     * @param operate 操作类型 --> 收藏或取消收藏
     * @param id
     * @param year
     */
    void collect(String url, boolean operate, String id, String year);
}
