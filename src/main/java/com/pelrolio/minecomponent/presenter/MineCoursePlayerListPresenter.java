/*
 * Declares a course list request by id, with an optional loading indicator.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineCoursePlayerListPresenter {
    void loadCourseList(String requestTag, boolean showLoading, String id);
}
