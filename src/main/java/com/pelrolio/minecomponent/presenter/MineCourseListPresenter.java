package com.pelrolio.minecomponent.presenter;

/**
 * Loads one page of catalogue entries, filtered by parent, stage and law ids.
 */
public interface MineCourseListPresenter {
    /**
     * 获取列表
     *
     * @param requestTag
     * @param showLoading
     * @param parentId
     */
    void loadCourseCatalogue(String requestTag, boolean showLoading, String parentId, String stageId, String lawId, int pageNum);
}
