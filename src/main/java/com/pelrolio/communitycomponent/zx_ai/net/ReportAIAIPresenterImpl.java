/*
 * Shows loading, asks ReportAIInteractorImpl for a report list, and on callback hides loading and
 * forwards the list or the error message to ReportAIView.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.zx_ai.ReportAIEntity;

import java.util.ArrayList;

public class ReportAIAIPresenterImpl implements ReportAIPresenter, BaseMultiLoadedListener<ArrayList<ReportAIEntity>> {
    private ReportAIInteractor reportInteractor;

    private ReportAIView reportView;

    public ReportAIAIPresenterImpl(Context context, ReportAIView reportView) {
        this.reportView = reportView;
        reportInteractor = new ReportAIInteractorImpl(context, this);
    }

    @Override
    public void loadData(String requestTag, String volumeId) {
        // The volumeId argument is forwarded as the interactor's uuid, which becomes the request's
        // uuid parameter.
        reportView.showLoading("", true);
        reportInteractor.loadData(requestTag, volumeId);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<ReportAIEntity> data) {
        // The listener is typed to the report list, so no cast is needed and the event tag is
        // ignored; a null list reaches the view unchanged.
        reportView.hideLoading();
        reportView.getReport(data);
    }

    @Override
    public void onError(String msg) {
        reportView.hideLoading();
        reportView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        reportView.hideLoading();
        reportView.showError(msg);
    }

}
