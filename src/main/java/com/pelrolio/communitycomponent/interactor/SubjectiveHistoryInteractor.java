/*
 * Declares one void load taking a URL, a separate year string and a
 * RequestPastSubjectiveHistoryEntity; it returns nothing.
 */
package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;

public interface SubjectiveHistoryInteractor {

    /**
     * 显示主观题历史记录列表
     * @param url
     * @param year
     * @param requestPastSubjectiveHistoryEntity
     */
    void loadData(String url,String year,RequestPastSubjectiveHistoryEntity requestPastSubjectiveHistoryEntity);
}
