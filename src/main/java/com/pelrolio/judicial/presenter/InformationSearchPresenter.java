/*
 * Title search over information, one page per call, with results sent to the view.
 */
package com.pelrolio.judicial.presenter;

public interface InformationSearchPresenter {
    void getSearchInfos(String requestTag, String title, int pageNum);
}
