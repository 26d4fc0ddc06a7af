/*
 * Searches information by title, one page per call.
 */
package com.pelrolio.judicial.interactor;

public interface InformationSearchInteractor {
    void getSearchInfos(String requestTag, String title, int pageNum);
}
