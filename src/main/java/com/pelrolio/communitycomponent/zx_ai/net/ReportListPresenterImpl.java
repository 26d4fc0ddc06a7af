/*
 * Connects a ReportListView to a ReportListInteractorImpl. loadData shows the loading state and
 * asks the interactor for a page. Because the presenter is also the interactor's listener, the
 * result comes back here, where loading is hidden and the data goes to getData or the message to
 * showError.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.zx_ai.ReportListEntity;

import java.util.ArrayList;

public class ReportListPresenterImpl implements ReportListPresenter, BaseMultiLoadedListener<ArrayList<ReportListEntity>> {

    private ReportListInteractor reportListInteractor;
    private ReportListView reportListView;

    public ReportListPresenterImpl(Context context, ReportListView reportListView) {
        this.reportListView = reportListView;
        // Passing this as the listener is what routes the interactor's results into onSuccess and
        // onError below.
        this.reportListInteractor = new ReportListInteractorImpl(context, this);
    }

    @Override
    public void loadData(String logTag, String volumnId, int pageNum) {
        reportListView.showLoading("", true);
        reportListInteractor.loadData(logTag, volumnId, pageNum);
    }

    @Override
    public void onSuccess(int tag, ArrayList<ReportListEntity> data) {
        reportListView.hideLoading();
        reportListView.getData(data);
    }

    @Override
    public void onError(String msg) {
        reportListView.hideLoading();
        reportListView.showError(msg);
    }

    /**
     * Exceptions are shown to the user the same way as errors.
     */
    @Override
    public void onException(String msg) {
        reportListView.hideLoading();
        reportListView.showError(msg);
    }
}
