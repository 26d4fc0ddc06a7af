package com.pelrolio.mediacomponent.interactor;

/**
 * Loads one page of a course's comments; event_tag_int comes back with the result.
 */
public interface MediaCommentInteractor {
    void loadData(String event_tag, String courseId, int event_tag_int, String courseName, int pageNum);
}
