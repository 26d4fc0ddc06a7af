/*
 * Implements SubjectivityHistoryInteractor with a getHistory whose body is empty, so it never
 * calls the given listener.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import com.pelrolio.communitycomponent.interactor.SubjectivityHistoryInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;

public class SubjectivityHistoryInteractorImpl implements SubjectivityHistoryInteractor {
    @Override
    public void getHistory(String materialId, String createDate, BaseMultiLoadedListener listener) {
    }
}
