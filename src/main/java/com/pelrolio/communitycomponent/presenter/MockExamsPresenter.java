/*
 * Declares argument-free loads of objective and subjective list data.
 */
package com.pelrolio.communitycomponent.presenter;

public interface MockExamsPresenter {

    void getObjectiveListData();

    void getSubjectiveListData();
}
