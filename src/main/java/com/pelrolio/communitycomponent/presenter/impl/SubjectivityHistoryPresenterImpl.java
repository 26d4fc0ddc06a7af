/*
 * Implements the subjectivity history presenter with an empty getHistory body, so calling it
 * changes nothing.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import com.pelrolio.communitycomponent.presenter.SubjectivityHistoryPresenter;

public class SubjectivityHistoryPresenterImpl implements SubjectivityHistoryPresenter {
    @Override
    public void getHistory(String materialId, String createDate) {
    }
}
