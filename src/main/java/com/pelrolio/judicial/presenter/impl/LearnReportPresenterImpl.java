/*
 * Loads the learning report for the view. loadData shows a loading dialog and hands the request to
 * an interactor built with this presenter as its listener. Each callback hides the dialog, and
 * then either passes the report entity on or shows the error message. The typed listener means no
 * cast is needed.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.LearnReportEntity;
import com.pelrolio.judicial.interactor.LearnReportInteractor;
import com.pelrolio.judicial.interactor.impl.LearnReportInteractorImpl;
import com.pelrolio.judicial.presenter.LearnReportPresenter;
import com.pelrolio.judicial.view.LearnReportView;

public class LearnReportPresenterImpl implements LearnReportPresenter, BaseMultiLoadedListener<LearnReportEntity> {

    private LearnReportView learnReportView = null;
    private LearnReportInteractor learnReportInteractor = null;

    public LearnReportPresenterImpl(Context context, LearnReportView learnReportView) {
        this.learnReportView = learnReportView;
        // Only the context and this listener go to the interactor.
        this.learnReportInteractor = new LearnReportInteractorImpl(context, this);
    }

    @Override
    public void loadData(String source) {
        learnReportView.showLoading("", true);
        learnReportInteractor.loadData(source);
    }

    @Override
    public void onSuccess(int event_tag, LearnReportEntity data) {
        // The event tag is not checked, so every success is treated as the report.
        learnReportView.hideLoading();
        learnReportView.getData(data);
    }

    @Override
    public void onError(String msg) {
        // Errors and exceptions are handled the same way.
        learnReportView.hideLoading();
        learnReportView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        learnReportView.hideLoading();
        learnReportView.showError(msg);
    }
}
