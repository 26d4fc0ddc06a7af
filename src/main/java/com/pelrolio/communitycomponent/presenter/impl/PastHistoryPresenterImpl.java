/*
 * Loads paged history records for a screen. One call serves both a fresh list and further pages,
 * and the event tag returned with the result selects which. Before each request, any indicator
 * still showing is closed. A new one is shown only when the load is not a swipe refresh. Success
 * and failure both hide the indicator, then either update the list or show the message.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.HistoryEntity;
import com.pelrolio.communitycomponent.interactor.PastHistoryInteractor;
import com.pelrolio.communitycomponent.interactor.impl.PastHistoryInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.PastHistoryPresenter;
import com.pelrolio.communitycomponent.view.HistoryView;

import java.util.ArrayList;

/**
 * 过往记录的实现类
 */
public class PastHistoryPresenterImpl implements PastHistoryPresenter, BaseMultiLoadedListener<ArrayList<HistoryEntity>> {
    private Context mContext = null;
    private HistoryView historyView = null;
    private PastHistoryInteractor pastHistoryInteractor = null;

    public PastHistoryPresenterImpl(Context context, HistoryView historyView) {
        mContext = context;
        this.historyView = historyView;
        pastHistoryInteractor = new PastHistoryInteractorImpl(mContext, this, historyView);
    }

    @Override
    public void loadData(String requestTag, int event_tag, String type, int pageIndex, int pageSize, boolean isSwipeRefresh) {
        // Hiding first clears any indicator left by an earlier request, so at most one is showing
        // when the next one starts.
        historyView.hideLoading();
        if (!isSwipeRefresh) {
            historyView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        // The event tag, type and paging values are handed to the interactor. onSuccess later
        // dispatches on the event tag that comes back with the data.
        pastHistoryInteractor.getListData(requestTag, event_tag, type, pageIndex, pageSize);
    }

    @Override

    public void onSuccess(int event_tag, ArrayList<HistoryEntity> data) {
        // Tag 266 replaces the list and tag 276 appends to it. Any other tag only hides the
        // indicator.
        historyView.hideLoading();
        // 266: refreshed list, 276: more items loaded
        if (event_tag == 266) {
            historyView.refreshListData(data);
        } else if (event_tag == 276) {
            historyView.addMoreListData(data);
        }
    }


    @Override
    public void onError(String msg) {
        // The indicator is hidden even for a swipe refresh that never showed one.
        historyView.hideLoading();
        historyView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        historyView.hideLoading();
        historyView.showError(msg);
    }
}
