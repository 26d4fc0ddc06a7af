package com.pelrolio.mediacomponent.interactor;

/**
 * Loads a teacher and the years of their free classes.
 */
public interface MediaObjectiveQuestionInteractor {
    void getMediaObjectiveIntroduce(String requestTag, String teacherId);
}
