/*
 * Declares the screen-facing loads for question sets and the law list.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

public interface QuestionListPresenter {
    void loadData(String requestTag, String classId, String lawId);

    void getLawListData(String requestTag);
}
