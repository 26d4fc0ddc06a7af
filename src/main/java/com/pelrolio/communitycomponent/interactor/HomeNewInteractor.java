/*
 * Declares three void loads; only loadQuestionRecordData takes an id and an int type.
 */
package com.pelrolio.communitycomponent.interactor;

public interface HomeNewInteractor {
    void loadQuestionRecordData(String urlLast, String questionId, int type);

    void loadVipData();

    /**
     * 首页数据
     *
     * @param url
     */
    void loadData(String url);
}
