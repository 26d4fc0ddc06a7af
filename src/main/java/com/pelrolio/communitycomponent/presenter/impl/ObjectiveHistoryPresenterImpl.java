/*
 * Loads a page of objective-question history for an ObjectiveHistoryView through an
 * ObjectiveHistoryInteractorImpl. Two loadData overloads start the request, one from separate
 * resource, entry, page-number and page-size values and the other from a prepared
 * RequestHistoryEntity. Both optionally show a loading indicator with the shared loading message
 * first. Every callback ends the view's refresh and load-more state and hides the indicator before
 * delivering the list or the error text, so the view is left idle whichever outcome arrives.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.ObjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestHistoryEntity;
import com.pelrolio.communitycomponent.interactor.ObjectiveHistoryInteractor;
import com.pelrolio.communitycomponent.interactor.impl.ObjectiveHistoryInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.ObjectiveHistoryPresenter;
import com.pelrolio.communitycomponent.view.ObjectiveHistoryView;

import java.util.ArrayList;

public class ObjectiveHistoryPresenterImpl implements ObjectiveHistoryPresenter, BaseMultiLoadedListener<ArrayList<ObjectiveHistoryEntity>> {
    private Context mContext = null;
    private ObjectiveHistoryView objectiveHistoryView = null;
    private ObjectiveHistoryInteractor objectiveHistoryInteractor = null;

    public ObjectiveHistoryPresenterImpl(Context mContext, ObjectiveHistoryView objectiveHistoryView) {
        this.mContext = mContext;
        this.objectiveHistoryView = objectiveHistoryView;
        objectiveHistoryInteractor = new ObjectiveHistoryInteractorImpl(mContext, this, objectiveHistoryView);
    }


    @Override
    public void loadData(String requestTag, boolean showLoading, String resourceId, String enterBy, int pageNum, int pageSize) {
        if (showLoading) {
            // The indicator text comes from a string resource, which is why the context is kept.
            objectiveHistoryView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        // The paging values are forwarded without validation; for example, a pageNum or pageSize
        // of 0 reaches the interactor as given.
        objectiveHistoryInteractor.loadData(requestTag, resourceId, enterBy, pageNum, pageSize);
    }

    @Override
    public void loadData(String requestTag, boolean showLoading, RequestHistoryEntity requestHistoryEntity) {
        if (showLoading) {
            objectiveHistoryView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        objectiveHistoryInteractor.loadData(requestTag, requestHistoryEntity);
    }


    @Override
    public void onSuccess(int event_tag, ArrayList<ObjectiveHistoryEntity> list) {
        // Refresh and load-more are ended before the indicator is hidden, on every outcome, so the
        // view's hideLoading must tolerate having no indicator showing.
        objectiveHistoryView.finishRefreshLoadmore();
        objectiveHistoryView.hideLoading();
        // The list is delivered unfiltered; an empty page reaches the view like any other.
        objectiveHistoryView.getData(list);
    }

    @Override
    public void onError(String msg) {
        // Errors and exceptions get identical handling and show their message.
        objectiveHistoryView.finishRefreshLoadmore();
        objectiveHistoryView.hideLoading();
        objectiveHistoryView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        objectiveHistoryView.finishRefreshLoadmore();
        objectiveHistoryView.hideLoading();
        objectiveHistoryView.showError(msg);
    }
}
