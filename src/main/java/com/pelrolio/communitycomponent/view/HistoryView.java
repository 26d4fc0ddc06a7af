/*
 * Screen callback with two list methods, refreshListData and addMoreListData, that both take
 * HistoryEntity lists. navigateToNewsDetail receives an adapter position with its entity.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.HistoryEntity;

import java.util.ArrayList;

/**
 * 复盘
 */

public interface HistoryView extends BaseView {

    void refreshListData(ArrayList<HistoryEntity> list);

    void addMoreListData(ArrayList<HistoryEntity> list);

    void navigateToNewsDetail(int adapterPosition, HistoryEntity entity);

}
