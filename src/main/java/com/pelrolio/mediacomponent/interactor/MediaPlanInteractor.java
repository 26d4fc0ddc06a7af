package com.pelrolio.mediacomponent.interactor;

/**
 * Loads the upload plan of a date.
 */
public interface MediaPlanInteractor {
    void getMediaPlan(String requestTag, String data);
}
