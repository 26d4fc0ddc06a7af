/*
 * Declares a void load call taking an event tag, class id and media type.
 */
package com.pelrolio.mediacomponent.interactor;

public interface MediaMaterialListInteractor {
    void loadMaterialData(String event_tag, String classId, String mediaType);
}
