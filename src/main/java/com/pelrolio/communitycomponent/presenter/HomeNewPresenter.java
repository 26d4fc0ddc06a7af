/*
 * Declares loads of VIP data, paged question record data and tagged data.
 */
package com.pelrolio.communitycomponent.presenter;

public interface HomeNewPresenter {

    void loadVipData();

    void loadQuestionRecordData(String subjectId, String progress, int pageIndex);

    void loadData(String tag, boolean change);
}
