/*
 * Paged live list fetch. Unlike similar fetches, it also receives the swipe flag.
 */
package com.pelrolio.judicial.interactor;

public interface LiveListInteractor {
    void getLiveList(String requestTag, int event_tag, int pageNum, boolean isSwipeRefresh);
}
