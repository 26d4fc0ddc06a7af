/*
 * Declares one call that loads permission data for a video id under a request tag.
 */
package com.pelrolio.mediacomponent.presenter;

public interface MediaPlayerPermissionPresenter {
    void loadPermission(String requestTag, String videoId);
}
