/*
 * Loads the subjective question list screen: loadData always shows a loading indicator and
 * delegates to an interactor that reports back through this presenter's listener methods. A
 * success hides the indicator and routes the payload by event tag to one of two view setters,
 * while both failure callbacks hide it and show the message.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.interactor.SubjectiveListInteractor;
import com.pelrolio.communitycomponent.interactor.impl.SubjectiveListInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.SubjectiveListPresenter;
import com.pelrolio.communitycomponent.view.TkSubjectiveListView;

import java.util.ArrayList;

public class SubjectiveListPresenterImpl implements SubjectiveListPresenter, BaseMultiLoadedListener {

    private Context mContext;
    private TkSubjectiveListView subjectiveListView;
    private SubjectiveListInteractor subjectiveListInteractor;

    public SubjectiveListPresenterImpl(Context mContext, TkSubjectiveListView subjectiveListView) {
        this.mContext = mContext;
        this.subjectiveListView = subjectiveListView;
        subjectiveListInteractor = new SubjectiveListInteractorImpl(mContext, this);
    }

    @Override
    public void loadData(String requestTag, String qType, String lawId) {
        subjectiveListView.showLoading("", true);
        subjectiveListInteractor.loadData(requestTag, qType, lawId);
    }

    /**
     * The listener is used raw, so the payload arrives as Object and is cast to ArrayList without
     * checking its element type; a tag other than 0 or 1 only hides the indicator.
     */
    @Override
    public void onSuccess(int eventTag, Object object) {
        subjectiveListView.hideLoading();
        // tag 0 carries the zt list, tag 1 the mn list
        if (eventTag == 0) {
            subjectiveListView.getZtData((ArrayList) object);
        } else if (eventTag == 1) {
            subjectiveListView.getMnData((ArrayList) object);
        }
    }

    @Override
    public void onError(String error) {
        subjectiveListView.hideLoading();
        subjectiveListView.showError(error);
    }

    @Override
    public void onException(String error) {
        subjectiveListView.hideLoading();
        subjectiveListView.showError(error);

    }
}
