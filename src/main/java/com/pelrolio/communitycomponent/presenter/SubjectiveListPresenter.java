/*
 * Declares one load call filtered by a course id and a capter string.
 */
package com.pelrolio.communitycomponent.presenter;

public interface SubjectiveListPresenter {

    void loadData(String requestTag, String courseId, String capter);
}
