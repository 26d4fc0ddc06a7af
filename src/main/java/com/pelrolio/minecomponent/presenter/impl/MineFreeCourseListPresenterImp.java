/*
 * Loads the free course list for a parent id into a course list view. Every call opens the loading
 * dialog. Every callback cancels refresh and hides the dialog before showing the data or the
 * error, so no loading flag is stored.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.interactor.MineFreeCourseListInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineFreeCourseListInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineFreeCourseListPresenter;
import com.pelrolio.minecomponent.view.MineCourseListView;

import java.util.ArrayList;

public class MineFreeCourseListPresenterImp implements MineFreeCourseListPresenter, BaseMultiLoadedListener<ArrayList<MineCourseListEntity>> {
    private Context context;
    private MineCourseListView mineCourseListView;
    private MineFreeCourseListInteractor mineFreeCourseListInteractor;

    public MineFreeCourseListPresenterImp(Context context, MineCourseListView mineCourseListView) {
        this.context = context;
        this.mineCourseListView = mineCourseListView;
        // The interactor gets the view and this presenter, which receives its results.
        this.mineFreeCourseListInteractor = new MineFreeCourseListInteractorImpl(context, mineCourseListView, this);
    }

    @Override
    public void loadCourse(String requestTag, String parentId) {
        // The dialog is shown unconditionally, so refreshes of this screen display it too.
        mineCourseListView.showLoading("", true);
        this.mineFreeCourseListInteractor.loadCourse(requestTag, parentId);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MineCourseListEntity> data) {
        // Cancelling refresh first ends any pull-to-refresh, whatever the outcome.
        mineCourseListView.cancleRefresh();
        mineCourseListView.hideLoading();
        mineCourseListView.getCourseList(data);
    }

    @Override
    public void onError(String msg) {
        mineCourseListView.cancleRefresh();
        mineCourseListView.hideLoading();
        // The error is always shown, because there is no silent-load mode here.
        mineCourseListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mineCourseListView.cancleRefresh();
        mineCourseListView.hideLoading();
        mineCourseListView.showError(msg);
    }
}
