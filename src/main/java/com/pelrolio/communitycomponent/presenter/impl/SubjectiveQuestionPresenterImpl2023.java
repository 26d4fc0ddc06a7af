/*
 * Presents the subjective question screens: question lists, analyses with a VIP switch, notes,
 * collections, search, VIP question sets, submission and an ad lookup. Each request method except
 * loadHdMkAd shows a loading indicator before forwarding to an interactor built with only the
 * context and this presenter as listener. Because the interactor is not given the view, the view
 * is updated here. onSuccess casts the TkBaseResultEntity payload according to the event tag, and
 * all three callbacks return early when the view reference is null.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.QuestionAdEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.VipSubjectiveQuestionEntry;
import com.pelrolio.communitycomponent.interactor.SubjectiveQuestionInteractor2023;
import com.pelrolio.communitycomponent.interactor.impl.SubjectiveQuestionInteractorImpl2023;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.SubjectiveQuestionPresenter2023;
import com.pelrolio.communitycomponent.view.SubjectiveQuestionView2023;

import java.util.ArrayList;

public class SubjectiveQuestionPresenterImpl2023 implements SubjectiveQuestionPresenter2023, BaseMultiLoadedListener<TkBaseResultEntity>{
    private Context mContext;
    private SubjectiveQuestionView2023 subjectiveQuestionView2023;
    private SubjectiveQuestionInteractor2023 subjectiveQuestionInteractor2023;
    public SubjectiveQuestionPresenterImpl2023(Context mContext, SubjectiveQuestionView2023 subjectiveQuestionView2023) {
        this.mContext = mContext;
        this.subjectiveQuestionView2023 = subjectiveQuestionView2023;
        this.subjectiveQuestionInteractor2023 = new SubjectiveQuestionInteractorImpl2023(mContext, this);
    }
    @Override
    public void loadQuestionData(String requestTag, String questionType, String qtype, String year, String law, String chapter, String volumeId) {
        subjectiveQuestionView2023.showLoading("", true);
        subjectiveQuestionInteractor2023.loadQuestionData(requestTag, questionType, qtype, year, law, chapter, volumeId);
    }

    @Override
    public void loadAnalysisData(String requestTag, boolean isVip, String subjectiveId) {
        subjectiveQuestionView2023.showLoading("", true);
        subjectiveQuestionInteractor2023.loadAnalysisData(requestTag, isVip, subjectiveId);
    }

    @Override
    public void loadNotesData(String requestTag, String params) {
        subjectiveQuestionView2023.showLoading("", true);
        subjectiveQuestionInteractor2023.loadNotesData(requestTag, params);
    }

    @Override
    public void loadCollectionData(String requestTag, String params) {
        subjectiveQuestionView2023.showLoading("", true);
        subjectiveQuestionInteractor2023.loadCollectionData(requestTag, params);
    }

    @Override
    public void loadSearchData(String requestTag, String params) {
        subjectiveQuestionView2023.showLoading("", true);
        subjectiveQuestionInteractor2023.loadSearchData(requestTag, params);
    }

    @Override
    public void loadVipData(String requestTag, VipSubjectiveQuestionEntry entry) {
        subjectiveQuestionView2023.showLoading("", true);
        subjectiveQuestionInteractor2023.loadVipData(requestTag, entry);
    }

    @Override
    public void submit(String requestTag, String questionType, RequestSubjectiveSubmitEntity submitEntity) {
        // Submission passes a non-empty message to the indicator, where the other loaders pass an
        // empty string.
        subjectiveQuestionView2023.showLoading("正在提交", true);
        subjectiveQuestionInteractor2023.submit(requestTag, questionType, submitEntity);
    }

    @Override
    public void loadHdMkAd(String requestTag, String volumeId) {
        // No indicator is shown for the ad request, yet its tag 4 success still calls hideLoading,
        // as every success does.
        subjectiveQuestionInteractor2023.loadHdMkAd(requestTag, volumeId);
    }

    @Override
    public void onSuccess(int eventTag, TkBaseResultEntity object) {
        // Guards against a null view given to the constructor; the field is never reassigned here,
        // so the check applies for the whole lifetime of the presenter.
        if (null == subjectiveQuestionView2023) {
            return;
        }
        subjectiveQuestionView2023.hideLoading();
        // tags 0 and 1: question lists, 2: submit result, 3: means status, 4: ad
        if (eventTag == 0 || eventTag == 1) {
            // Both list tags go to the same view method, and the raw ArrayList cast is unchecked
            // for element type.
            subjectiveQuestionView2023.getQuestionsData((ArrayList) object.getData());
        } else if (eventTag == 2) {
            // Tag 2 expects a SubjectiveQuestionEntity, and only its uuid reaches the view; a null
            // payload would throw NullPointerException on getUuid.
            SubjectiveQuestionEntity entity  = (SubjectiveQuestionEntity) object.getData();
            subjectiveQuestionView2023.submitSuccess(entity.getUuid());
        } else if (eventTag == 3) {
            subjectiveQuestionView2023.getMeansStatusData((ArrayList) object.getData());
        }
        else if (eventTag == 4) {
            // A tag outside 0 to 4 has no effect beyond the hidden indicator.
            subjectiveQuestionView2023.getAdData((QuestionAdEntity) object.getData());
        }


    }

    @Override
    public void onError(String error) {
        // The same null-view guard protects both failure callbacks, which otherwise show the
        // message after hiding the indicator.
        if (null == subjectiveQuestionView2023) {
            return;
        }
        subjectiveQuestionView2023.hideLoading();
        subjectiveQuestionView2023.showError(error);
    }

    @Override
    public void onException(String error) {
        if (null == subjectiveQuestionView2023) {
            return;
        }
        subjectiveQuestionView2023.hideLoading();
        subjectiveQuestionView2023.showError(error);

    }
}
