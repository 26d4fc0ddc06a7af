/*
 * Declares one load taking a subject id, a tag and a boolean b.
 */
package com.pelrolio.communitycomponent.presenter;

public interface QuestionsBankPresenter {
    void loadData(String subjectId, String mTag, boolean b);
}
