package com.pelrolio.minecomponent.presenter;

/**
 * Implementations show a loader before this request and hide it on every outcome.
 */
public interface MineCoursePresenter {
    /**
     * 获取专业
     * @param requestTag
     * @param parentId
     */
    void loadClassList(String requestTag, String parentId);
}
