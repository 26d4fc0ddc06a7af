package com.pelrolio.mediacomponent.presenter;

/**
 * Loads the product of a teacher.
 */
public interface StorecCommodityForTeacherIdPresenter {
    void getRefreshCommodity(String requestTag, String teacherId);
}
