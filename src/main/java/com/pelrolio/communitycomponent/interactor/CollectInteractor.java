package com.pelrolio.communitycomponent.interactor;

/**
 * Unlike CollectionInteractor, this variant carries type and questionType alongside the id.
 */
public interface CollectInteractor {

    /**
     * @param id
     * @param type
     * @param questionType 题型
     */
    void collect(String url, boolean isCollect, String id, String type, String questionType);
}
