/*
 * Contract for loading a live session by id and starting its playback or login.
 */
package com.pelrolio.app.cclogin;

public interface CCLoginInteractor {
    void getCCLoginData(String requestTag, String liveId, String lineType);
}
