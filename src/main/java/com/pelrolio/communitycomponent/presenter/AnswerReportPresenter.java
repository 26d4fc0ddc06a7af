/*
 * Declares two tagged loads, one keyed by bgPageId and one by qtId.
 */
package com.pelrolio.communitycomponent.presenter;

public interface AnswerReportPresenter {

    void loadData(String mTag, String bgPageId);

    void loadIsCollect(String mTag, String qtId);
}
