package com.pelrolio.minecomponent.presenter;

/**
 * Implementations show a loader before this request and hide it on every outcome.
 */
public interface MineCourseDetailPresenter {
    /**
     * 根据专业id查询阶段
     * @param requestTag
     * @param classId
     */
    void loadStageLaw(String requestTag, String classId);
}
