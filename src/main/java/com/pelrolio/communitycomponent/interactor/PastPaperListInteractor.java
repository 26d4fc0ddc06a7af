/*
 * Declares one void list load taking type id, year id and page ints.
 */
package com.pelrolio.communitycomponent.interactor;

public interface PastPaperListInteractor {
    void getListData(String url, int queston_type_id, int year_id, int page);
}
