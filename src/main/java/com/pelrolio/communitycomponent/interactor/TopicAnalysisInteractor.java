/*
 * Declares one void load that takes only a URL string.
 */
package com.pelrolio.communitycomponent.interactor;

public interface TopicAnalysisInteractor {
    void loadData(String url);
}
