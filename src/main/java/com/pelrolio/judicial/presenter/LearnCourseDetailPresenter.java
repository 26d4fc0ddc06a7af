/*
 * Contract for loading course data with refresh and load-more flags plus course, law and lecturer
 * ids, and for loading course screens.
 */
package com.pelrolio.judicial.presenter;

public interface LearnCourseDetailPresenter {
    void loadCourseData(String sysVerKey, boolean isRefresh, boolean isLoadMore, String courseId,
                        String lawId, String lecturerId);

    void loadCourseScreen(String sysVerKey,String courseId);
}
