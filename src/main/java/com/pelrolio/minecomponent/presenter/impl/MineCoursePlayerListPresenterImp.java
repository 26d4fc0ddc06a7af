/*
 * Fetches the course list for one id and feeds it to the player list view. The interactor is built
 * with only the context and this presenter, so it reaches the view solely through these callbacks.
 * The stored showLoading flag controls whether a callback closes the dialog and reports errors.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.live.MineCoursePlayerEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.interactor.MineCoursePlayerListInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineCoursePlayerListInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineCoursePlayerListPresenter;
import com.pelrolio.minecomponent.view.MineCoursePlayerListView;

import java.util.ArrayList;

public class MineCoursePlayerListPresenterImp implements MineCoursePlayerListPresenter, BaseMultiLoadedListener<ArrayList<MineCoursePlayerEntity>> {
    private Context context;
    private MineCoursePlayerListView mineCoursePlayerListView;
    private MineCoursePlayerListInteractor mineCoursePlayerListInteractor;
    /**
     * Holds the flag from the most recent loadCourseList call. Callbacks read this field, not the
     * value given with the request that produced them.
     */
    private boolean showLoading = false;

    public MineCoursePlayerListPresenterImp(Context context, MineCoursePlayerListView mineCoursePlayerListView) {
        this.context = context;
        this.mineCoursePlayerListView = mineCoursePlayerListView;
        this.mineCoursePlayerListInteractor = new MineCoursePlayerListInteractorImpl(context, this);
    }

    @Override
    public void loadCourseList(String requestTag, boolean showLoading, String id) {
        this.showLoading = showLoading;
        if (showLoading)
            mineCoursePlayerListView.showLoading("", true);
        this.mineCoursePlayerListInteractor.loadCourseList(requestTag, id);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MineCoursePlayerEntity> data) {
        // cancleRefresh runs before any flag check, so a refresh started without the dialog still
        // ends on success.
        mineCoursePlayerListView.cancleRefresh();
        if (showLoading) {
            mineCoursePlayerListView.hideLoading();
        }
        mineCoursePlayerListView.getCourseList(data);
    }

    @Override
    public void onError(String msg) {
        mineCoursePlayerListView.cancleRefresh();
        // With showLoading false, a failure is silent apart from stopping the refresh.
        if (showLoading) {
            mineCoursePlayerListView.hideLoading();
            mineCoursePlayerListView.showError(msg);
        }
    }

    @Override
    public void onException(String msg) {
        mineCoursePlayerListView.cancleRefresh();
        if (showLoading) {
            mineCoursePlayerListView.hideLoading();
            mineCoursePlayerListView.showError(msg);
        }
    }
}
