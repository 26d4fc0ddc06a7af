/*
 * Loads the graded-essay history for a screen, which the Chinese class comment also names. Two
 * loadData overloads accept either separate filter and paging values or a single request entity.
 * Both can show a loading indicator and then forward to the matching interactor method. The flag
 * is not stored, so every callback ends the view's refresh and load-more state and calls
 * hideLoading unconditionally. Then it delivers the data or the error text.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.interactor.PastSubjectiveHistoryInteractor;
import com.pelrolio.communitycomponent.interactor.impl.PastSubjectiveHistoryInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.PastSubjectiveHistoryPresenter;
import com.pelrolio.communitycomponent.view.PastSubjectiveHistoryView;

import java.util.ArrayList;

/**
 * 论述阅卷历史记录的实现类
 */
public class PastSubjectiveHistoryPresenterImpl implements PastSubjectiveHistoryPresenter, BaseMultiLoadedListener<ArrayList<PastSubjectiveHistoryEntity>> {
    private Context mContext = null;
    private PastSubjectiveHistoryView pastSubjectiveHistoryView = null;
    /**
     * The interactor is created with this presenter as its listener, and both overloads share it.
     */
    private PastSubjectiveHistoryInteractor pastSubjectiveHistoryInteractor = null;

    public PastSubjectiveHistoryPresenterImpl(Context context, PastSubjectiveHistoryView pastSubjectiveHistoryView) {
        mContext = context;
        this.pastSubjectiveHistoryView = pastSubjectiveHistoryView;
        pastSubjectiveHistoryInteractor = new PastSubjectiveHistoryInteractorImpl(mContext, this, pastSubjectiveHistoryView);
    }

    @Override
    public void loadData(String requestTag, boolean showLoading, String lawId, String atype, int pageIndex, int pageSize) {
        if (showLoading) {
            pastSubjectiveHistoryView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        pastSubjectiveHistoryInteractor.loadData(requestTag, lawId, atype, pageIndex, pageSize);
    }

    @Override
    public void loadData(String requestTag, boolean showLoading, RequestPastSubjectiveHistoryEntity requestPastSubjectiveHistoryEntity) {
        if (showLoading) {
            pastSubjectiveHistoryView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        pastSubjectiveHistoryInteractor.loadData(requestTag, requestPastSubjectiveHistoryEntity);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<PastSubjectiveHistoryEntity> data) {
        // finishRefreshLoadmore runs first on every outcome, so a pull-to-refresh or load-more
        // gesture is always closed whether or not an indicator was shown.
        pastSubjectiveHistoryView.finishRefreshLoadmore();
        pastSubjectiveHistoryView.hideLoading();
        // The list is passed as delivered and event_tag is ignored, so the view must tell a
        // refresh from a further page itself.
        pastSubjectiveHistoryView.getData(data);
    }

    @Override
    public void onError(String msg) {
        pastSubjectiveHistoryView.finishRefreshLoadmore();
        pastSubjectiveHistoryView.hideLoading();
        // The error path does the same cleanup as success before showing the message.
        pastSubjectiveHistoryView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        pastSubjectiveHistoryView.finishRefreshLoadmore();
        pastSubjectiveHistoryView.hideLoading();
        pastSubjectiveHistoryView.showError(msg);
    }
}
