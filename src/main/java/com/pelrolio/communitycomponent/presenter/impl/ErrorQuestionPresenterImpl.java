/*
 * Loads a list of error-question entries for a screen. loadData shows a loading indicator and asks
 * the interactor, which reports back to this presenter through its listener callbacks. On success
 * the list goes to the view as it is. On error or exception the message is shown once loading is
 * hidden.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.CollectionBean;
import com.pelrolio.communitycomponent.interactor.ErrorQuestionInteractor;
import com.pelrolio.communitycomponent.interactor.impl.ErrorQuestionInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.ErrorQuestionPresenter;
import com.pelrolio.communitycomponent.view.ErrorQuestionView;

import java.util.ArrayList;

public class ErrorQuestionPresenterImpl implements ErrorQuestionPresenter,BaseMultiLoadedListener<ArrayList<CollectionBean>> {
    private Context mContext = null;
    private ErrorQuestionView errorQuestionView = null;
    private ErrorQuestionInteractor errorQuestionInteractor = null;

    public ErrorQuestionPresenterImpl(Context mContext, ErrorQuestionView errorQuestionView) {
        this.mContext = mContext;
        this.errorQuestionView = errorQuestionView;
        // Passing this presenter as the listener links the interactor's results to onSuccess,
        // onError and onException below.
        this.errorQuestionInteractor = new ErrorQuestionInteractorImpl(mContext, this, errorQuestionView);
    }
    @Override
    public void loadData(String requestTag) {
        // The indicator is shown before the request, so the callback that hides it always follows
        // the show.
        errorQuestionView.showLoading("", true);
        errorQuestionInteractor.loadData(requestTag);

    }

    @Override
    public void onSuccess(int event_tag, ArrayList<CollectionBean> data) {
        errorQuestionView.hideLoading();
        errorQuestionView.getErrorQuestionList(data);
    }

    @Override
    public void onError(String msg) {
        errorQuestionView.hideLoading();
        errorQuestionView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        errorQuestionView.hideLoading();
        errorQuestionView.showError(msg);
    }
}
