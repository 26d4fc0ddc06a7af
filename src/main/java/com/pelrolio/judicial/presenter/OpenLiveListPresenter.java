/*
 * Contract with one void loadData call taking a refresh flag, tabId and pageIndex.
 */
package com.pelrolio.judicial.presenter;

public interface OpenLiveListPresenter {
    void loadData(String sysVerKey, boolean isRefresh, String tabId, int pageIndex);
}
