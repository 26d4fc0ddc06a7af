/*
 * Drives the past subjective-answer history screen: loadData records whether a visible loading
 * indicator is wanted, optionally shows it, and hands the request to an interactor that was given
 * this presenter as its listener. Results come back through onSuccess, onError or onException, and
 * each of these first ends any pull-to-refresh or load-more state on the view. The stored
 * showLoading flag links a request to its callback: it decides whether the indicator must be
 * hidden and whether errors are shown at all.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.interactor.SubjectiveHistoryInteractor;
import com.pelrolio.communitycomponent.interactor.impl.SubjectiveHistoryInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.SubjectiveHistoryPresenter;
import com.pelrolio.communitycomponent.view.SubjectiveHistoryView;

import java.util.ArrayList;

public class SubjectiveHistoryPresenterImpl implements SubjectiveHistoryPresenter, BaseMultiLoadedListener<ArrayList<PastSubjectiveHistoryEntity>> {

    private Context mContext;
    private SubjectiveHistoryView subjectiveHistoryView;
    private SubjectiveHistoryInteractor subjectiveHistoryInteractor;
    /**
     * Holds the flag from the most recent loadData call, and the callbacks read it, so with
     * overlapping requests every response follows the latest call's setting.
     */
    private boolean showLoading = false;

    public SubjectiveHistoryPresenterImpl(Context mContext, SubjectiveHistoryView subjectiveHistoryView) {
        this.mContext = mContext;
        this.subjectiveHistoryView = subjectiveHistoryView;
        subjectiveHistoryInteractor = new SubjectiveHistoryInteractorImpl(mContext, this);
    }

    @Override
    public void loadData(String requestTag, boolean showLoading, String hisType, RequestPastSubjectiveHistoryEntity requestPastSubjectiveHistoryEntity) {
        this.showLoading = showLoading;
        if (showLoading) {
            subjectiveHistoryView.showLoading("", true);
        }
        subjectiveHistoryInteractor.loadData(requestTag, hisType, requestPastSubjectiveHistoryEntity);
    }

    @Override
    public void onSuccess(int eventTag, ArrayList<PastSubjectiveHistoryEntity> pastSubjectiveHistoryEntities) {
        subjectiveHistoryView.finishRefreshLoadMore();

        if (showLoading) {
            subjectiveHistoryView.hideLoading();
        }
        // The list goes to the view whatever the flag was, so silent refreshes still deliver their
        // data.
        subjectiveHistoryView.getData(pastSubjectiveHistoryEntities);
    }

    @Override
    public void onError(String error) {
        subjectiveHistoryView.finishRefreshLoadMore();
        // Errors stay silent for background refreshes: after loadData(..., false, ...) a failure
        // only ends the refresh state and no message appears.
        if (showLoading) {
            subjectiveHistoryView.hideLoading();
            subjectiveHistoryView.showError(error);
        }
    }

    @Override
    public void onException(String error) {
        subjectiveHistoryView.finishRefreshLoadMore();
        if (showLoading) {
            subjectiveHistoryView.hideLoading();
            subjectiveHistoryView.showError(error);
        }
    }
}
