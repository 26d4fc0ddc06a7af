package com.pelrolio.mediacomponent.interactor;

/**
 * Loads a class's lessons grouped by day.
 */
public interface MediaSelectInteractor {
    void getMediaListInfo(String requestTag, String id, String days);
}
