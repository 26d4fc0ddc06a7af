/*
 * Declares a void load call taking an event tag and a class id.
 */
package com.pelrolio.mediacomponent.interactor;

public interface MediaPlayerPermissionInteractor {

    void loadPermission(String event_tag, String classId);
}
