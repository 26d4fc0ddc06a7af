/*
 * Declares tagged loads by subject and practice page: data for a time span, and years.
 */
package com.pelrolio.communitycomponent.presenter;

/**
 * ObjectiveListPresenter
 */
public interface ObjectiveListPresenter {

    void loadData(String mTag, String timeSpan, String subjectId, String practicePage);

    void loadYears(String mTag, String subjectId, String practicePage);
}
