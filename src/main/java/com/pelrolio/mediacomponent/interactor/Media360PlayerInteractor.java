/*
 * Declares one void request taking an event tag and an id.
 */
package com.pelrolio.mediacomponent.interactor;

public interface Media360PlayerInteractor {
    void getMediaPlayData(String event_tag, String id);
}
