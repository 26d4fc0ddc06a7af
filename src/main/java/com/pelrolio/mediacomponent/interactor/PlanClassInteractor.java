/*
 * Declares a void list request taking an event tag and a media id.
 */
package com.pelrolio.mediacomponent.interactor;

public interface PlanClassInteractor {
    void getPlanClassList(String event_tag, String mediaId);
}
