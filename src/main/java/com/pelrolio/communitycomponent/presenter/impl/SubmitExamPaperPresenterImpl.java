/*
 * Connects an exam-paper submission view to an interactor that receives this presenter as its
 * listener and the view itself. A ReportEntity result is handed to the view before the loading
 * indicator is hidden, while onError and onException both hide the indicator and show the message.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.ReportEntity;
import com.pelrolio.communitycomponent.entity.UserAnswerEntity;
import com.pelrolio.communitycomponent.interactor.SubmitExamPaperIntetactor;
import com.pelrolio.communitycomponent.interactor.impl.SubmitExamPaperIntetactorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.SubmitExamPaperPresenter;
import com.pelrolio.communitycomponent.view.SubmitExamPaperView;
import com.pelrolio.library.widgets.timer.CountDownButton;

import java.util.HashMap;
import java.util.List;

public class SubmitExamPaperPresenterImpl implements SubmitExamPaperPresenter, BaseMultiLoadedListener<ReportEntity> {
    private Context mContext = null;
    private SubmitExamPaperView submitExamPaperView = null;
    private SubmitExamPaperIntetactor submitExamPaperIntetactor;

    public SubmitExamPaperPresenterImpl(Context mContext, SubmitExamPaperView submitExamPaperView) {
        this.mContext = mContext;
        this.submitExamPaperView = submitExamPaperView;
        // The view is shared with the interactor, not owned only by this presenter.
        this.submitExamPaperIntetactor = new SubmitExamPaperIntetactorImpl(mContext, this, submitExamPaperView);
    }

    /**
     * The body is empty, so none of these arguments reach the interactor from this method.
     */
    @Override
    public void loadData(String requestTag, int kind, String pattern, String type, String exerciseId, List<UserAnswerEntity> userAnswerEntities,
                         String year, String lawId, String sectionId, String nodeId, int nodeStar, HashMap paramMap, CountDownButton.onFinishListener onFinishListener) {
    }

    @Override
    public void onSuccess(int eventTag, ReportEntity object) {
        // The event tag is ignored and every success is treated as a report, delivered before
        // hideLoading, which is the reverse of the failure order below.
        submitExamPaperView.getData(object);
        submitExamPaperView.hideLoading();
    }

    @Override
    public void onError(String error) {
        submitExamPaperView.hideLoading();
        submitExamPaperView.showError(error);
    }

    @Override
    public void onException(String error) {
        submitExamPaperView.hideLoading();
        submitExamPaperView.showError(error);

    }
}
