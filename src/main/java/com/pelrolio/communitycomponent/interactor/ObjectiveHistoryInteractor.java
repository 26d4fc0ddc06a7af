/*
 * Overloads loadData: one form takes two URLs, a year, a page and a type; the other takes a
 * RequestHistoryEntity.
 */
package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.RequestHistoryEntity;

public interface ObjectiveHistoryInteractor {
    /**
     * 显示客观题历史记录列表
     *
     * @param url
     * @param urlqi
     */
    void loadData(String url, String urlqi, String year, int page, int type);

    void loadData(String url,RequestHistoryEntity requestHistoryEntity);
}
