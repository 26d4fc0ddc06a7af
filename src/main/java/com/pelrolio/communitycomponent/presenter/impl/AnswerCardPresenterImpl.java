/*
 * Sends answer-card submissions to AnswerCardInteractorImpl through four submit variants and
 * routes the outcome back to AnswerCardView. Each variant shows the same grading loading message
 * before it delegates. The presenter registers itself as the interactor's result listener, so
 * onSuccess, onError and onException close the loop.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.RequestAnswerCardEntity;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;
import com.pelrolio.communitycomponent.interactor.AnswerCardInteractor;
import com.pelrolio.communitycomponent.interactor.impl.AnswerCardInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.AnswerCardPresenter;
import com.pelrolio.communitycomponent.view.AnswerCardView;

public class AnswerCardPresenterImpl implements AnswerCardPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {
    private Context mContext = null;
    private AnswerCardView answerCardView = null;
    private AnswerCardInteractor answerCardInteractor = null;

    public AnswerCardPresenterImpl(Context context, AnswerCardView answerCardView) {
        this.mContext = context;
        this.answerCardView = answerCardView;
        // Passing this registers the presenter as the listener, so results arrive in onSuccess,
        // onError or onException below.
        this.answerCardInteractor = new AnswerCardInteractorImpl(context, this, answerCardView);
    }

    @Override
    public void submit(String requestTag, RequestAnswerCardEntity reportEntity) {
        // The loading message is shown before the request starts, so the view is busy while
        // grading runs. The same false flag is passed in all four submit methods.
        answerCardView.showLoading(mContext.getString(R.string.grade_questions_loading_message), false);
        answerCardInteractor.submit(requestTag, reportEntity);
    }

    @Override
    public void submitZjmc(String requestTag, RequestAnswerCardEntity reportEntity) {
        answerCardView.showLoading(mContext.getString(R.string.grade_questions_loading_message), false);
        answerCardInteractor.submitZjmc(requestTag, reportEntity);
    }

    @Override
    public void submitZjmk(String requestTag, RequestAnswerCardEntity reportEntity) {
        answerCardView.showLoading(mContext.getString(R.string.grade_questions_loading_message), false);
        answerCardInteractor.submitZjmk(requestTag, reportEntity);
    }

    @Override
    public void submitTaskCard(String requestTag, VipObjectiveSubmitEntry reportEntity) {
        answerCardView.showLoading(mContext.getString(R.string.grade_questions_loading_message), false);
        answerCardInteractor.submitTaskCard(requestTag, reportEntity);
    }

    @Override
    public void onSuccess(int addOrDel, TkBaseResultEntity data) {
        // The addOrDel code is ignored and the payload is cast to AnswerReportEntity. Unlike the
        // error paths, this one does not call hideLoading.
        answerCardView.submitSuccess((AnswerReportEntity) data.getData());
    }

    @Override
    public void onError(String msg) {
        // Errors and exceptions are handled alike: the loading view is hidden first, then the
        // message is shown.
        answerCardView.hideLoading();
        answerCardView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        answerCardView.hideLoading();
        answerCardView.showError(msg);
    }
}
