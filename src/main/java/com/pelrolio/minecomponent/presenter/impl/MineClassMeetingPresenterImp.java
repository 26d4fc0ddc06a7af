/*
 * Loads a paged list of class meetings and drives both the view's loading dialog and its
 * refresh/load-more state. getClassMeetingList records whether it opened a dialog and then calls
 * the interactor. The interactor reports back through onSuccess, onError or onException. Each of
 * these stops refresh/load-more, and hides the dialog only if it was shown.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.entity.ClassMeetingEntity;
import com.pelrolio.minecomponent.interactor.MineClassMeetingInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineClassMeetingInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineClassMeetingPresenter;
import com.pelrolio.minecomponent.view.MineClassMeetingView;

import java.util.ArrayList;

public class MineClassMeetingPresenterImp implements MineClassMeetingPresenter, BaseMultiLoadedListener<ArrayList<ClassMeetingEntity>> {
    private Context context;
    private MineClassMeetingView classMeetingView;
    private MineClassMeetingInteractor mineClassMeetingInteractor;
    /**
     * Each request sets this flag and the callbacks read it. If requests overlap, the latest
     * call's flag decides whether the dialog is hidden.
     */
    private boolean showLoading = false;

    public MineClassMeetingPresenterImp(Context context, MineClassMeetingView classMeetingView) {
        this.context = context;
        this.classMeetingView = classMeetingView;
        this.mineClassMeetingInteractor = new MineClassMeetingInteractorImpl(context, classMeetingView, this);
    }

    @Override
    public void getClassMeetingList(String requestTag, boolean showLoading, String parentId, String type, int pageNum) {
        this.showLoading = showLoading;
        if (showLoading) {
            classMeetingView.showLoading("", true);
        }
        this.mineClassMeetingInteractor.getClassMeetingList(requestTag, parentId, type, pageNum);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<ClassMeetingEntity> data) {
        if (showLoading)
            classMeetingView.hideLoading();
        // This runs whatever the flag is, so a refresh or load-more started without the dialog
        // still ends.
        classMeetingView.stopRefreshLoadMore();
        classMeetingView.getData(data);
    }

    @Override
    public void onError(String msg) {
        if (showLoading)
            classMeetingView.hideLoading();
        classMeetingView.stopRefreshLoadMore();
        // The error is shown even when no dialog was opened for the request.
        classMeetingView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        if (showLoading)
            classMeetingView.hideLoading();
        classMeetingView.stopRefreshLoadMore();
        classMeetingView.showError(msg);
    }
}
