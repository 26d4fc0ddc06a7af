/*
 * Screen callback with a getData list of ObjectiveHistoryEntity and a no-argument
 * finishRefreshLoadmore, the same shape as MyReplayView.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.ObjectiveHistoryEntity;

import java.util.ArrayList;

/**
 * 做题记录
 */

public interface ObjectiveHistoryView extends BaseView {
    void getData(ArrayList<ObjectiveHistoryEntity> list);

    void finishRefreshLoadmore();
}
