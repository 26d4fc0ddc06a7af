/*
 * Screen callback with getData for PastSubjectiveHistoryEntity lists and a no-argument
 * finishRefreshLoadmore, matching ObjectiveHistoryView.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;

import java.util.ArrayList;

/**
 * 描    述：案例分析做题记录
 */
public interface PastSubjectiveHistoryView extends BaseView {

    void getData(ArrayList<PastSubjectiveHistoryEntity> objectiveHistoryEntities);

    void finishRefreshLoadmore();
}
