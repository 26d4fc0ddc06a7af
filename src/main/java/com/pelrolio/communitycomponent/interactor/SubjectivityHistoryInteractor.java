/*
 * Declares one void history load taking a URL, an id and a BaseMultiLoadedListener.
 */
package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;

public interface SubjectivityHistoryInteractor {
    void getHistory(String url, String id, BaseMultiLoadedListener listener);
}
