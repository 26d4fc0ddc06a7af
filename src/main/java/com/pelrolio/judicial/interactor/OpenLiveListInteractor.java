/*
 * Declares a paged list load filtered by subId and keyed by tag.
 */
package com.pelrolio.judicial.interactor;

public interface OpenLiveListInteractor {
    void loadData(String tag,String subId,int pageNum);
}
