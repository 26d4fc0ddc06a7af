/*
 * Declares one paged load call whose current page is passed as a string, along with a refresh flag
 * and a request entity.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;

public interface SubjectiveHistoryPresenter {

    void loadData(String requestTag, boolean refresh, String currentPage, RequestPastSubjectiveHistoryEntity requestEntity);

}
