/*
 * Loads a paged history list and tells a full refresh apart from appending the next page by the
 * event tag the interactor reports. loadData resets the loading indicator, shows it again only for
 * loads that are not swipe refreshes, then forwards the paging arguments. Results come back
 * through the listener callbacks because the interactor is built with this presenter.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.HistoryEntity;
import com.pelrolio.communitycomponent.interactor.HistoryInteractor;
import com.pelrolio.communitycomponent.interactor.impl.HistoryInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.HistoryPresenter;
import com.pelrolio.communitycomponent.view.HistoryView;

import java.util.ArrayList;

public class HistoryPresenterImpl implements HistoryPresenter, BaseMultiLoadedListener<ArrayList<HistoryEntity>> {

    private Context mContext = null;
    private HistoryView historyView = null;
    private HistoryInteractor historyInteractor = null;

    public HistoryPresenterImpl(Context mContext, HistoryView historyView) {
        this.mContext = mContext;
        this.historyView = historyView;
        this.historyInteractor = new HistoryInteractorImpl(mContext, this, historyView);
    }

    @Override
    public void loadData(String requestTag, int which, String pagename, String topic, int pageNum, int pageSize,
                         boolean isSwipeRefresh) {
        // Clears any indicator still showing first; for a swipe refresh nothing more is shown
        // after that.
        historyView.hideLoading();
        if (!isSwipeRefresh) {
            // The message comes from the string resource common_loading_message, resolved through
            // mContext.
            historyView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
            // pageNum and pageSize are passed unchanged. The tag that comes back in onSuccess
            // decides whether the result replaces the list or extends it.
            historyInteractor.getListData(requestTag, which, pagename, topic, pageNum, pageSize);

    }

    @Override
    public void onSuccess(int event_tag, ArrayList<HistoryEntity> data) {
        // The indicator is hidden on every success. A tag other than 266 or 276 then drops the
        // data and leaves the list untouched.
        historyView.hideLoading();
        // 266: refreshed list, 276: next page appended
        if (event_tag == 266) {
            historyView.refreshListData(data);
        } else if (event_tag == 276) {
            historyView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String msg) {
        historyView.hideLoading();
        historyView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        historyView.hideLoading();
        historyView.showError(msg);
    }

    /**
     * Left empty, so item clicks cause no action in this presenter.
     */
    @Override
    public void onItemClickListener(int position, HistoryEntity itemData) {

    }
}
