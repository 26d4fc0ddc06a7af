package com.pelrolio.mediacomponent.interactor;

/**
 * Loads the product of a teacher.
 */
public interface StoreCommodityForTeacherIdInteractor {
    void getRefreshCommodity(String requestTag, String teacherId);
}
