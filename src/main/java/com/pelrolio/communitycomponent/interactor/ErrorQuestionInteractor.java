/*
 * Declares one void load call that takes only a URL string.
 */
package com.pelrolio.communitycomponent.interactor;

public interface ErrorQuestionInteractor {
    void loadData(String url);
}
