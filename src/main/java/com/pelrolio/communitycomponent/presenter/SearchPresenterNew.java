/*
 * Declares a paged load call selected by a search type string and a hot flag.
 */
package com.pelrolio.communitycomponent.presenter;

public interface SearchPresenterNew {
    void loadData(String requestTag, boolean isHot, String searchType, int page, int pageSize);
}
