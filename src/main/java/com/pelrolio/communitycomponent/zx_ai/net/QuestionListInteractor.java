/*
 * Declares tagged loads for question sets by class and law id, and for the law list.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

public interface QuestionListInteractor {
    void loadData(String requestTag, String classId, String lawId);

    void getLawListData(String requestTag);

}
