/*
 * Declares one call that fetches history for a single question id.
 */
package com.pelrolio.communitycomponent.presenter;

public interface SubjectivityHistoryPresenter {

    void getHistory(String requestTag, String questionId);
}
