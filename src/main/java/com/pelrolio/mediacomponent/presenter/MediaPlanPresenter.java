package com.pelrolio.mediacomponent.presenter;

/**
 * Loads the upload plan of a date.
 */
public interface MediaPlanPresenter {
    void getMediaPlan(String requestTag, String date);
}
