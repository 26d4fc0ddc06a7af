/*
 * Paged live list request, where the swipe flag controls loading display.
 */
package com.pelrolio.judicial.presenter;

public interface LiveListPresenter {
    void getLiveList(String requestTag, int event_tag, int pageNum, boolean isSwipeRefresh);
}
