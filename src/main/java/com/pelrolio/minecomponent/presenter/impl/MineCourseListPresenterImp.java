/*
 * Loads one page of a course catalogue filtered by parent, stage and course ids, and updates the
 * list view. loadCourseCatalogue stores the showLoading flag it is given. In each callback that
 * flag decides whether the dialog is hidden and whether an error is shown.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.interactor.MineCourseListInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineCourseListInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineCourseListPresenter;
import com.pelrolio.minecomponent.view.MineCourseListView;

import java.util.ArrayList;

public class MineCourseListPresenterImp implements MineCourseListPresenter, BaseMultiLoadedListener<ArrayList<MineCourseListEntity>> {
    private Context context;
    private MineCourseListView mineCourseListView;
    private MineCourseListInteractor mineCourseListInteractor;
    /**
     * This is overwritten on every load. If a second load starts before the first returns, both
     * callbacks use the second flag.
     */
    private boolean showLoading = false;

    public MineCourseListPresenterImp(Context context, MineCourseListView mineCourseListView) {
        this.context = context;
        this.mineCourseListView = mineCourseListView;
        this.mineCourseListInteractor = new MineCourseListInteractorImpl(context, mineCourseListView, this);
    }

    @Override
    public void loadCourseCatalogue(String requestTag, boolean showLoading, String parentId, String phaseId, String courseId, int pageNum) {
        this.showLoading = showLoading;
        if (showLoading)
            mineCourseListView.showLoading("", true);
        // The interface names these stageId and lawId, and here they are phaseId and courseId.
        // They are passed on in the same order.
        this.mineCourseListInteractor.loadCourseCatalogue(requestTag, parentId, phaseId, courseId, pageNum);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MineCourseListEntity> data) {
        // Refresh is cancelled first, for every result, so a silent pull-to-refresh also ends.
        mineCourseListView.cancleRefresh();
        if (showLoading) {
            mineCourseListView.hideLoading();
        }
        mineCourseListView.getCourseList(data);
    }

    @Override
    public void onError(String msg) {
        mineCourseListView.cancleRefresh();
        // A silent load (showLoading false) fails without any message, and only the refresh
        // indicator is stopped.
        if (showLoading) {
            mineCourseListView.hideLoading();
            mineCourseListView.showError(msg);
        }
    }

    @Override
    public void onException(String msg) {
        mineCourseListView.cancleRefresh();
        if (showLoading) {
            mineCourseListView.hideLoading();
            mineCourseListView.showError(msg);
        }
    }
}
