/*
 * Declares one call that requests practice questions for a video id under a request tag.
 */
package com.pelrolio.mediacomponent.presenter;

public interface TrueOrFalsePracticePresenter {
    void getQuestion(String requestTag, String videoId);
}
