/*
 * Declares two argument-free void loads, one subjective and one objective.
 */
package com.pelrolio.communitycomponent.interactor;

public interface MockExamsInteractor {
    void getSubjectiveListData();

    void getObjectiveListData();
}
