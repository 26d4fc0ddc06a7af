package com.pelrolio.mediacomponent.presenter;

/**
 * Loads a page of a course's comments; eventTag 266 refreshes the list, 276 loads more.
 */
public interface MediaCommentPresenter {
    void getMediaComments(String requestTag, String mediaId, int eventTag, String typeId, int pageNum, boolean isSwipeRefresh);
}
