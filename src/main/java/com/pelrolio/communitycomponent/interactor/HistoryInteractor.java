/*
 * Declares one void paged list load; page and pageSize are plain ints.
 */
package com.pelrolio.communitycomponent.interactor;

public interface HistoryInteractor {
    void getListData(String url, int type, String questionType, String date, int page, int pageSize);
}
