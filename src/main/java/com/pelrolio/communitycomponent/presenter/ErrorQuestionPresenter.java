/*
 * Declares a single load of data for one subject id.
 */
package com.pelrolio.communitycomponent.presenter;

public interface ErrorQuestionPresenter {

    void loadData(String mSubjectId);
}
