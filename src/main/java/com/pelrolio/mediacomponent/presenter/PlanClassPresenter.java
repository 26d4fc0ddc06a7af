/*
 * Declares one call that requests the plan-class list for a video id.
 */
package com.pelrolio.mediacomponent.presenter;

public interface PlanClassPresenter {
    void getPlanClassList(String requestTag, String videoId);
}
