/*
 * Submits subjective answers and scores through an interactor and reports the results to the view.
 * Both submit methods show the same fixed loading text before starting the request. Each callback
 * first checks that the view reference is not null. It then hides the indicator and either passes
 * the unwrapped payload to a success method chosen by event tag, or shows the error.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.RequestSubmitScoreEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.interactor.SubjectiveFragmentInteractor2023;
import com.pelrolio.communitycomponent.interactor.impl.SubjectiveFragmentInteractorImpl2023;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.SubjectiveFragmentPresenter2023;
import com.pelrolio.communitycomponent.view.SubjectiveFragmentView2023;

public class SubjectiveFragmentPresenterImpl2023 implements SubjectiveFragmentPresenter2023, BaseMultiLoadedListener<TkBaseResultEntity> {
    private Context mContext;
    private SubjectiveFragmentView2023 subjectiveFragmentView2023;
    /**
     * Created in the constructor with this presenter as its listener, and kept for the presenter's
     * lifetime.
     */
    private SubjectiveFragmentInteractor2023 subjectiveFragmentInteractor2023;

    public SubjectiveFragmentPresenterImpl2023(Context context, SubjectiveFragmentView2023 subjectiveFragmentView2023) {
        this.mContext = context;
        this.subjectiveFragmentView2023 = subjectiveFragmentView2023;
        subjectiveFragmentInteractor2023 = new SubjectiveFragmentInteractorImpl2023(context, this);
    }

    @Override
    public void submitQuestion(RequestSubjectiveSubmitEntity requestSubjectiveSubmitEntity) {
        // Uses the same text and flag as submitScore. The indicator stays up until one of the
        // callbacks hides it.
        subjectiveFragmentView2023.showLoading("正在提交",false);
        subjectiveFragmentInteractor2023.submitQuestion(requestSubjectiveSubmitEntity);
    }

    @Override
    public void submitScore(RequestSubmitScoreEntity requestSubmitScoreEntity) {
        subjectiveFragmentView2023.showLoading("正在提交",false);
        subjectiveFragmentInteractor2023.submitScore(requestSubmitScoreEntity);
    }

    @Override
    public void onSuccess(int event_tag, TkBaseResultEntity data) {
        // No code in this class sets the view after the constructor, so this check matters only
        // when null was passed there. In that case every callback returns without doing anything.
        if (subjectiveFragmentView2023 == null) {
            return;
        }
        subjectiveFragmentView2023.hideLoading();
        // Tag 0 unwraps a SubjectiveQuestionEntity for submitQuestionSuccess, and tag 1 a String
        // code for submitScoreSuccess. Any other tag only hides the indicator.
        if (event_tag == 0) {
            SubjectiveQuestionEntity entity = (SubjectiveQuestionEntity) data.getData();
            subjectiveFragmentView2023.submitQuestionSuccess(entity);
        }else if (event_tag==1){
            String code = (String) data.getData();
            subjectiveFragmentView2023.submitScoreSuccess(code);
        }
    }

    @Override
    public void onError(String msg) {
        if (subjectiveFragmentView2023 == null) {
            return;
        }
        subjectiveFragmentView2023.hideLoading();
        subjectiveFragmentView2023.showError(msg);
    }

    @Override
    public void onException(String msg) {
        if (subjectiveFragmentView2023 == null) {
            return;
        }
        subjectiveFragmentView2023.hideLoading();
        subjectiveFragmentView2023.showError(msg);
    }
}
