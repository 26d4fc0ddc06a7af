/*
 * Declares a void list request taking an event tag and three ids.
 */
package com.pelrolio.mediacomponent.interactor;

public interface MediaListInteractorNew {
    void getMediaList(String event_tag, String classId, String nodeId, String categoryId);
}
