/*
 * Contract for fetching one page of media history, with paging arguments and an online flag.
 */
package com.pelrolio.judicial.interactor;

public interface HistoryMediaOffLineInteractor {
    void getHistoryMediaOffLine(String tag, int event_tag, int pageNum, int pageSize,Boolean isOnLine);
}
