/*
 * Declares two tagged loadData overloads that match ObjectiveHistoryPresenter's, except that the
 * first takes a RequestPastSubjectiveHistoryEntity.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;

public interface PastSubjectiveHistoryPresenter {

    void loadData(String mTag, boolean change ,RequestPastSubjectiveHistoryEntity requestEntry);

    void loadData(String tag, boolean change, String dateType, String subjectId, int totalNum, int rightNum);

}
