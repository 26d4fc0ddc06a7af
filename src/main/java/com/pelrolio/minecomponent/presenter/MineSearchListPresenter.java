/*
 * Declares a paged search-data request with an optional loading indicator.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineSearchListPresenter {
    void loadSearchData(String requestTag, boolean showLoading, String zkgType, String classId,
                        int pageNum);
}
