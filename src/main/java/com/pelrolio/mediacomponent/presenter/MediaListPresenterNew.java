/*
 * Declares one call that requests a media list by category, sort type and keyword, with a
 * pull-to-refresh flag.
 */
package com.pelrolio.mediacomponent.presenter;

public interface MediaListPresenterNew {

    void getMediaList(String requestTag, String categoryId, String sortType, String keyword, boolean pullToRefresh);
}
