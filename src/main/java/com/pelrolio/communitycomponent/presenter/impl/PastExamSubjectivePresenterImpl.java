/*
 * Loads subjective past-exam entries filtered by an atype value. Whether a loading indicator
 * appears is set per call and stored in a field. The success, error and exception callbacks read
 * that field, so they hide the indicator only if loadData showed one. Results go to the view
 * through getData, and failures go through showError.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.PastExamSubjectiveEntity;
import com.pelrolio.communitycomponent.interactor.PastExamSubjectiveInteractor;
import com.pelrolio.communitycomponent.interactor.impl.PastExamSubjectiveInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.PastExamSubjectivePresenter;
import com.pelrolio.communitycomponent.view.PastExamSubjectiveView;

import java.util.ArrayList;

public class PastExamSubjectivePresenterImpl implements PastExamSubjectivePresenter, BaseMultiLoadedListener<ArrayList<PastExamSubjectiveEntity>> {
    private Context mContext = null;
    private PastExamSubjectiveView pastExamSubjectiveView = null;
    private PastExamSubjectiveInteractor pastExamSubjectiveInteractor = null;
    /**
     * This flag is written by each loadData call and read later by the callbacks. With overlapping
     * requests it holds the most recent caller's choice, so an earlier request's callback may skip
     * or perform hideLoading based on it.
     */
    private boolean showLoading = false;

    public PastExamSubjectivePresenterImpl(Context mContext, PastExamSubjectiveView pastExamSubjectiveView) {
        this.mContext = mContext;
        this.pastExamSubjectiveView = pastExamSubjectiveView;
        pastExamSubjectiveInteractor = new PastExamSubjectiveInteractorImpl(mContext, this, pastExamSubjectiveView);
    }

    @Override
    public void loadData(String requestTag, String atype, boolean showLoading) {
        // The flag is set before the interactor is called, so the callback sees this call's value.
        this.showLoading = showLoading;
        if (showLoading) {
            pastExamSubjectiveView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        // atype is passed through as given, and the requestTag lets the interactor label the
        // request.
        pastExamSubjectiveInteractor.loadData(requestTag, atype);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<PastExamSubjectiveEntity> data) {
        if (showLoading) {
            pastExamSubjectiveView.hideLoading();
        }
        // The list is delivered unchanged and the event tag is ignored.
        pastExamSubjectiveView.getData(data);
    }

    @Override
    public void onError(String msg) {
        if (showLoading) {
            pastExamSubjectiveView.hideLoading();
        }
        // The message is shown in both the indicator and the silent case.
        pastExamSubjectiveView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        if (showLoading) {
            pastExamSubjectiveView.hideLoading();
        }
        pastExamSubjectiveView.showError(msg);
    }
}
