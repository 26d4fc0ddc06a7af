/*
 * Presents subjective questions in several modes, among them filtered lists, analyses, notes,
 * collections, search, and the Zjmc, Zjmk and task-card sets, plus answer submission. Each request
 * method shows a loading indicator and forwards its arguments unchanged to one interactor, which
 * holds this presenter as its listener and also a reference to the view. Responses return as
 * TkBaseResultEntity through onSuccess, where the event tag selects how the data is cast and which
 * view method gets it, and failures go through onError or onException. cancelAll is passed
 * straight to the interactor.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.interactor.SubjectiveQuestionInteractor;
import com.pelrolio.communitycomponent.interactor.impl.SubjectiveQuestionInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.SubjectiveQuestionPresenter;
import com.pelrolio.communitycomponent.view.SubjectiveQuestionView;

import java.util.ArrayList;

public class SubjectiveQuestionPresenterImpl implements SubjectiveQuestionPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private Context mContext = null;
    private SubjectiveQuestionView subjectiveQuestionView = null;
    private SubjectiveQuestionInteractor subjectiveQuestionInteractor = null;

    public SubjectiveQuestionPresenterImpl(Context mContext, SubjectiveQuestionView subjectiveQuestionView) {
        this.mContext = mContext;
        this.subjectiveQuestionView = subjectiveQuestionView;
        // The view is handed to the interactor too, so it is shared between this presenter and the
        // interactor.
        this.subjectiveQuestionInteractor = new SubjectiveQuestionInteractorImpl(mContext, this, subjectiveQuestionView);
    }

    @Override
    public void loadQuestionData(String requestTag, String questionType, String qtype, String year, String law, String chapter) {
        // Every load method follows this pattern, and the indicator stays up until one of the
        // three listener callbacks arrives and hides it.
        subjectiveQuestionView.showLoading("", true);
        subjectiveQuestionInteractor.loadQuestionData(requestTag, questionType, qtype, year, law, chapter);
    }

    @Override
    public void loadAnalysisData(String requestTag, String subjectiveId) {
        subjectiveQuestionView.showLoading("", true);
        subjectiveQuestionInteractor.loadAnalysisData(requestTag, subjectiveId);
    }

    @Override
    public void loadVipAnalysisData(String requestTag, String subjectiveId) {
        subjectiveQuestionView.showLoading("", true);
        subjectiveQuestionInteractor.loadVipAnalysisData(requestTag, subjectiveId);
    }

    @Override
    public void loadNotesData(String requestTag, String params) {
        subjectiveQuestionView.showLoading("", true);
        subjectiveQuestionInteractor.loadNotesData(requestTag, params);
    }

    @Override
    public void loadCollectionData(String requestTag, String params) {
        subjectiveQuestionView.showLoading("", true);
        subjectiveQuestionInteractor.loadCollectionData(requestTag, params);
    }

    @Override
    public void loadSearchData(String requestTag, String params) {
        subjectiveQuestionView.showLoading("", true);
        subjectiveQuestionInteractor.loadSearchData(requestTag, params);
    }

    @Override
    public void loadZjmcData(String requestTag, String qway, boolean isContinue, String questionIdJson) {
        subjectiveQuestionView.showLoading("", true);
        subjectiveQuestionInteractor.loadZjmcData(requestTag, qway, isContinue, questionIdJson);
    }

    @Override
    public void loadZjmkData(String requestTag, String mockVolumeId, boolean isContinue, String questionIdJson) {
        subjectiveQuestionView.showLoading("", true);
        subjectiveQuestionInteractor.loadZjmkData(requestTag, mockVolumeId, isContinue, questionIdJson);
    }

    @Override
    public void loadTaskCardData(String requestTag, String mockVolumeId, boolean isContinue, String questionIdJson) {
        subjectiveQuestionView.showLoading("", true);
        subjectiveQuestionInteractor.loadTaskCardData(requestTag, mockVolumeId, isContinue, questionIdJson);
    }

    @Override
    public void submit(String requestTag, RequestSubjectiveSubmitEntity submitEntity) {
        subjectiveQuestionView.showLoading("", true);
        subjectiveQuestionInteractor.submit(requestTag, submitEntity);
    }

    /**
     * Only forwards to the interactor; the loading indicator is not hidden here.
     */
    @Override
    public void cancelAll() {
        subjectiveQuestionInteractor.cancelAll();
    }

    @Override
    public void onSuccess(int eventTag, TkBaseResultEntity object) {
        // The indicator is hidden before dispatch for every tag, so a tag such as 2 that matches
        // no branch just clears the loading state.
        subjectiveQuestionView.hideLoading();
        // tags 0 and 1 carry question lists, tag 3 the submit result
        if (eventTag == 0 || eventTag == 1) {
            // getData returns the payload untyped; for tags 0 and 1 it must be an ArrayList or the
            // cast throws ClassCastException, and the element type is not checked.
            ArrayList subjectiveQuestionEntities = (ArrayList) object.getData();
            subjectiveQuestionView.getQuestions(subjectiveQuestionEntities);
        } else if (eventTag == 3) {
            // For tag 3 the payload must be a String, which is passed on as the submit result.
            subjectiveQuestionView.submitSuccess((String) object.getData());
        }
    }

    @Override
    public void onError(String error) {
        // onError and onException are handled identically: hide the indicator, then show the
        // message.
        subjectiveQuestionView.hideLoading();
        subjectiveQuestionView.showError(error);
    }

    @Override
    public void onException(String error) {
        subjectiveQuestionView.hideLoading();
        subjectiveQuestionView.showError(error);
    }
}
