/*
 * Declares a single load call that takes only a request tag.
 */
package com.pelrolio.communitycomponent.presenter;

public interface TopicAnalysisPresenter {

    void loadData(String requestTag);
}
