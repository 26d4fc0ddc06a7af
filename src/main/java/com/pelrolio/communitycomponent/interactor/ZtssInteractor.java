/*
 * Declares loading the record of one question in an exam; it takes no callback parameter.
 */
package com.pelrolio.communitycomponent.interactor;

/**
 * @Title: ZtssInteractor
 */
public interface ZtssInteractor {

    void loadQuestionRecordData(String examId, String questionId, int position);
}
