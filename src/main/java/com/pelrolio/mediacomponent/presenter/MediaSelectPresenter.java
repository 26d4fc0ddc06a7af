package com.pelrolio.mediacomponent.presenter;

/**
 * Loads a class's lessons grouped by day.
 */
public interface MediaSelectPresenter {
    void getMediaListInfo(String requestTag, String classId, String days);
}
