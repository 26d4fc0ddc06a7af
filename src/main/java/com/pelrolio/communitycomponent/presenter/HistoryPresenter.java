/*
 * Declares a tagged, paged, date-ranged load filtered by type and subject with a refresh flag,
 * plus an item-click handler.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.HistoryEntity;

public interface HistoryPresenter {

    void loadData(String mTag,int pageSize, String startDate,String endDate,int type, int subjectId, boolean refresh);

    void onItemClickListener(int position, HistoryEntity item);
}
