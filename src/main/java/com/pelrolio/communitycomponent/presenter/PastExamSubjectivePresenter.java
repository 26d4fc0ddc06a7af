/*
 * Declares one load by subject id and practice page, with a refresh flag.
 */
package com.pelrolio.communitycomponent.presenter;

public interface PastExamSubjectivePresenter {

    void loadData(String subjectId, String practicePage, boolean refresh);
}
