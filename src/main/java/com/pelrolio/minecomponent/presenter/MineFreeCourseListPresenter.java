package com.pelrolio.minecomponent.presenter;

/**
 * Takes no page number, unlike the catalogue loader, so it loads one fixed list.
 */
public interface MineFreeCourseListPresenter {
    /**
     * 获取列表
     * @param requestTag
     * @param parentId
     */
    void loadCourse(String requestTag, String parentId);
}
