/*
 * Overloads loadData: one form takes two URLs, a year, a page and a type; the other takes a
 * RequestPastSubjectiveHistoryEntity.
 */
package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;

public interface PastSubjectiveHistoryInteractor {
    /**
     * 显示主观题历史记录列表
     *
     * @param url
     * @param urlqi
     */
    void loadData(String url, String urlqi, String year, int page, int type);

    void loadData(String url,RequestPastSubjectiveHistoryEntity requestPastSubjectiveHistoryEntity);
}
