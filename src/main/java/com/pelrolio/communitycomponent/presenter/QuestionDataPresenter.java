/*
 * Declares load, remove and save calls keyed by type, tag and question id, where save also carries
 * content.
 */
package com.pelrolio.communitycomponent.presenter;

public interface QuestionDataPresenter {


    void loadData(String type, String tag, String questionId);

    void remove(String type, String tag, String questionId);

    void save(String type, String tag, String questionId, String content);
}
