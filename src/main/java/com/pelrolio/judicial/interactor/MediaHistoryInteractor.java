/*
 * Declares a paged history load taking a tag and page number.
 */
package com.pelrolio.judicial.interactor;

public interface MediaHistoryInteractor {
    void loadData(String tag,int pageNum);
}
