package com.pelrolio.mediacomponent.presenter;

/**
 * Loads a teacher and the years of their free classes.
 */
public interface MediaObjectiveQuestionPresenter {
    void getMediaObjectiveIntroduce(String requestTag, String teacherId);
}
