/*
 * Declares a void request taking an event tag and a media id.
 */
package com.pelrolio.mediacomponent.interactor;

public interface MediaTestListInteractor {
    void getTestData(String event_tag, String mediaId);
}
