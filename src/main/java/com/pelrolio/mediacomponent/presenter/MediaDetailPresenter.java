/*
 * Declares one call that requests media detail data for a video id under a request tag.
 */
package com.pelrolio.mediacomponent.presenter;

public interface MediaDetailPresenter {
    void getMediaData(String requestTag, String videoId);
}
