/*
 * Declares one call that requests home-fragment data for a video id under a request tag.
 */
package com.pelrolio.mediacomponent.presenter;

public interface MediaHomeFragmentPresenter {
    void getMediaHomeFragmentData(String requestTag,String videoId);
}
