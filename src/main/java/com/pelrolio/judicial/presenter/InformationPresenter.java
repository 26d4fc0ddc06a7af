/*
 * Paged information request. In the implementation, isSwipeRefresh suppresses the loading view.
 */
package com.pelrolio.judicial.presenter;

public interface InformationPresenter {
    void getInformationType(String requestTag, int event_tag, int pageNum, boolean isSwipeRefresh);
}
