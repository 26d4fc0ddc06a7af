/*
 * Declares a single paged, keyword-filtered load call with a type id and a hot flag.
 */
package com.pelrolio.communitycomponent.presenter;

public interface SearchPresenter {
    void loadData(String requestTag, int typeId, String keyword, int pageNum, int pageSize, boolean isHot);
}
