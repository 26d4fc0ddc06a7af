package com.pelrolio.mediacomponent.interactor;

/**
 * Loads the old free-class list by year, teacher, subject and phase.
 */
public interface MediaListInteractor {
    void getMediaList(String requestTag, String year, String teacherName, String kemuName, String jieduan);
}
