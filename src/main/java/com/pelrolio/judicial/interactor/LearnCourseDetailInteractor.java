/*
 * Declares course loads: screen setup by id, and data by period and subject.
 */
package com.pelrolio.judicial.interactor;

public interface LearnCourseDetailInteractor {
    void loadCourseScreen(String tag, String courseId);

    void loadCourseData(String tag, boolean isFirstLoad, String courseId, String periodId, String subjectId);
}
