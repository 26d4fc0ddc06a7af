package com.pelrolio.mediacomponent.interactor;

/**
 * Loads a class's lessons up to a number of days.
 */
public interface MediaPlayInteractor {
    void getMediaPlayData(String requestTag, String classId, String days);
}
