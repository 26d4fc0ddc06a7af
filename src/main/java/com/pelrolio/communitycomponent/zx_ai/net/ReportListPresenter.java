/*
 * Contract for starting a report-list load for a volume and page.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

public interface ReportListPresenter {
    /**
     * 获取数据
     */
    void loadData(String logTag, String volumnId, int pageNum);
}
