/*
 * Declares one call that requests test data for a video id under a request tag.
 */
package com.pelrolio.mediacomponent.presenter;

public interface MediaTestListPresenter {
    void getTestData(String requestTag, String videoId);
}
