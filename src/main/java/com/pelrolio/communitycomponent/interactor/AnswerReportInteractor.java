package com.pelrolio.communitycomponent.interactor;

/**
 * Both calls return nothing; the collect state and report data arrive outside these calls.
 */
public interface AnswerReportInteractor {
    /**
     * 判断是否收藏
     * @param url
     * @param id
     */
    void loadIsCollect(String url, String id);

    /**
     * 获取解答报告的数据
     * @param url
     * @param json
     */
    void loadData(String url, String json);
}
