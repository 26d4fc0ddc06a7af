package com.pelrolio.mediacomponent.presenter;

/**
 * Loads a class's lessons up to a number of days.
 */
public interface MediaPlayPresenter {
    void getMediaData(String requestTag, String classId, String days);
}
