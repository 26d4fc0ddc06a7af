/*
 * Loads prize history into MinePrizeHistoryView through MinePrizeHistoryInteractorImpl, which gets
 * the view and this object as its listener. getHistory shows the common loading message and passes
 * the request tag, event tag and user id on. The result comes back as an ArrayList handed to
 * getMinePrizeHistory, and both failure callbacks hide loading and call showError.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MinePrizeHistoryEntity;
import com.pelrolio.minecomponent.interactor.MinePrizeHistoryInteractor;
import com.pelrolio.minecomponent.interactor.impl.MinePrizeHistoryInteractorImpl;
import com.pelrolio.minecomponent.presenter.MinePrizeHistoryPresenter;
import com.pelrolio.minecomponent.view.MinePrizeHistoryView;

import java.util.ArrayList;

public class MinePrizeHistoryPresenterImpl implements MinePrizeHistoryPresenter, BaseMultiLoadedListener<ArrayList<MinePrizeHistoryEntity>> {
    private Context context;
    private MinePrizeHistoryView view;
    private MinePrizeHistoryInteractor interactor;

    public MinePrizeHistoryPresenterImpl(Context context, MinePrizeHistoryView view) {
        this.context = context;
        this.view = view;
        interactor = new MinePrizeHistoryInteractorImpl(context, view, this);
    }

    @Override
    public void getHistory(String requestTag, int event_tag, String userId) {
        view.showLoading(context.getString(R.string.common_loading_message), true);
        // The caller's event_tag goes to the interactor, but onSuccess does not branch on the one
        // it gets back, so every success lands in getMinePrizeHistory.
        interactor.getHistory(requestTag, event_tag, userId);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MinePrizeHistoryEntity> data) {
        view.hideLoading();
        // The list is passed as received; an empty list is not treated specially here.
        view.getMinePrizeHistory(data);
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    @Override
    public void onException(String msg) {
        view.hideLoading();
        view.showError(msg);
    }
}
