/*
 * Extends BaseView with a callback for a list of past history entities and one to finish refresh
 * and load-more.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;

import java.util.ArrayList;

public interface SubjectiveHistoryView extends BaseView {

    void getData(ArrayList<PastSubjectiveHistoryEntity> data);

    void finishRefreshLoadMore();
}
