/*
 * Implements no presenter interface or listener. initialized fetches fragments synchronously from
 * the interactor and passes them to the view in one step, with no loading or error path.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.judicial.interactor.HistoryMediaInteractor;
import com.pelrolio.judicial.interactor.impl.HistoryMediaInteractorImpl;
import com.pelrolio.judicial.view.CommunityView;

/**
 * Builds the play-history pages through the interactor and hands them to the view.
 */
public class HistoryMediaPresenterImpl {
    private Context context;
    private CommunityView communityView;
    private HistoryMediaInteractor historyMediaInteractor;

    public HistoryMediaPresenterImpl(Context context, CommunityView communityView) {
        this.context = context;
        this.communityView = communityView;
        // The interactor receives the view but no listener, because getPagerFragments returns its
        // result rather than calling back.
        historyMediaInteractor = new HistoryMediaInteractorImpl(context, communityView);
    }

    public void initialized(String[] titles) {
        communityView.initializeViews(historyMediaInteractor.getPagerFragments(context, titles));
    }
}
