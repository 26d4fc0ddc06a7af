/*
 * Declares two tagged loadData overloads: one takes a RequestHistoryEntity, the other a dateType,
 * a subject id, and total and right counts.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.RequestHistoryEntity;

public interface ObjectiveHistoryPresenter {

    void loadData(String mTag, boolean change ,RequestHistoryEntity requestEntry);

    void loadData(String tag, boolean change, String dateType, String subjectId, int totalNum, int rightNum);

}
