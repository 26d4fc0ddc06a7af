/*
 * Requests pages of live items and routes each result by the event_tag it was issued with, acting
 * as the listener of the interactor it creates. Unlike the other paged presenters, it forwards
 * isSwipeRefresh to the interactor as well as using it to skip the loading view. For example, a
 * load-more call with tag 276 for page 3 ends in getLordmoreInformations with an ArrayList of
 * LiveItemEntity.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.live.LiveItemEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.interactor.LiveListInteractor;
import com.pelrolio.judicial.interactor.impl.LiveListInteractorImpl;
import com.pelrolio.judicial.presenter.LiveListPresenter;
import com.pelrolio.judicial.view.LiveListView;

import java.util.ArrayList;

public class LiveListPresenterImpl implements LiveListPresenter, BaseMultiLoadedListener<ArrayList<LiveItemEntity>> {
    private Context context;
    private LiveListView liveListView;
    private LiveListInteractor interactor;

    public LiveListPresenterImpl(Context context, LiveListView liveListView) {
        this.context = context;
        this.liveListView = liveListView;
        // This presenter is built without a model, unlike the experiences and information
        // presenters.
        interactor = new LiveListInteractorImpl(context, liveListView, this);
    }

    @Override
    public void getLiveList(String requestTag, int event_tag, int pageNum, boolean isSwipeRefresh) {
        // A swipe refresh shows its own indicator, so the loading view is shown only otherwise.
        if (!isSwipeRefresh) {
            liveListView.showLoading(context.getString(R.string.common_loading_message), true);
        }
        interactor.getLiveList(requestTag, event_tag, pageNum, isSwipeRefresh);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<LiveItemEntity> data) {
        // This runs for every tag. Results under any tag other than 266 or 276 never reach the
        // view.
        liveListView.hideLoading();
        // 266: refresh, 276: load more
        if (event_tag == 266) {
            liveListView.getRefreshInformations(data);
        } else if (event_tag == 276) {
            liveListView.getLordmoreInformations(data);
        }
    }

    @Override
    public void onError(String msg) {
        liveListView.hideLoading();
        liveListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        liveListView.hideLoading();
        liveListView.showError(msg);
    }
}
