/*
 * Loads an answer report and the collect state for an exam through AnswerReportInteractorImpl, and
 * listens for both results itself. The integer code passed to onSuccess tells which request
 * answered: 0 for the report, 1 for the collect state. onError turns the message "1" into an empty
 * collect result instead of showing an error.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.interactor.AnswerReportInteractor;
import com.pelrolio.communitycomponent.interactor.impl.AnswerReportInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.AnswerReportPresenter;
import com.pelrolio.communitycomponent.view.AnswerReportView;

import java.util.ArrayList;

public class AnswerReportPresenterImpl implements AnswerReportPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private Context mContext = null;
    private AnswerReportView answerReportView = null;
    private AnswerReportInteractor answerReportInteractor = null;

    public AnswerReportPresenterImpl(Context context, AnswerReportView answerReportView) {
        this.mContext = context;
        this.answerReportView = answerReportView;
        this.answerReportInteractor = new AnswerReportInteractorImpl(context, this, answerReportView);
    }

    @Override
    public void loadData(String requestTag, String id) {
        answerReportView.showLoading("", true);
        answerReportInteractor.loadData(requestTag, id);
    }

    @Override
    public void loadIsCollect(String requestTag, String examId) {
        // No loading indicator is shown for the collect lookup, unlike the report load above.
        answerReportInteractor.loadIsCollect(requestTag, examId);
    }

    @Override
    public void onSuccess(int addOrDel, TkBaseResultEntity data) {
        // Codes other than 0 and 1 are ignored, and only the report path hides loading.
        if (addOrDel == 0) {
            answerReportView.hideLoading();
            answerReportView.getAnswerReprot((AnswerReportEntity) data.getData());
        } else if (addOrDel == 1) {
            // A null payload reaches the view as a null list, which is how an error "1" is
            // reported.
            answerReportView.getIsCollect((ArrayList) data.getData());
        }
    }

    @Override
    public void onError(String msg) {
        answerReportView.hideLoading();
        if (TextUtils.equals(msg, "1")) {
            // error code "1" is delivered as an empty collect result
            TkBaseResultEntity tkBaseResultEntity = new TkBaseResultEntity();
            tkBaseResultEntity.setData(null);
            // Routing through onSuccess with code 1 reuses the collect path; hideLoading has
            // already run above.
            onSuccess(1, tkBaseResultEntity);
        } else {
            answerReportView.showError(msg);
        }
    }

    @Override
    public void onException(String msg) {
        answerReportView.hideLoading();
        answerReportView.showError(msg);
    }
}
