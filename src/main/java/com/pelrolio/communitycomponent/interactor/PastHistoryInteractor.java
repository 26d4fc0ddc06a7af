/*
 * Declares one paged void list load that takes an int pid.
 */
package com.pelrolio.communitycomponent.interactor;

public interface PastHistoryInteractor {
    void getListData(String url, int pid, String questionType, int page, int pageSize);
}
