/*
 * Declares one call that requests media data for a video id under a request tag.
 */
package com.pelrolio.mediacomponent.presenter;

public interface Media360PlayPresenter {
    void getMediaData(String requestTag, String videoId);
}
