/*
 * Declares loading one page of search results for a keyword, sort type and sort order.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineSearchListInteractor {
    void loadSearchData(String keyword, String sortType, String sortOrder, int pageNo);
}
