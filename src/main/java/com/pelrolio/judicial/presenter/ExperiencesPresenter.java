/*
 * Paged experiences request. In the implementation, isSwipeRefresh decides whether a loading view
 * appears.
 */
package com.pelrolio.judicial.presenter;

public interface ExperiencesPresenter {
    void getExperiences(String requestTag, int event_tag, String tab, int pageNum, int pageSize, boolean isSwipeRefresh);
}
