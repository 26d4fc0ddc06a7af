/*
 * Requests the stage list for a parent id and shows it on the detail view. Each request opens the
 * loading dialog unconditionally. The dialog closes only when one of the three callbacks runs, and
 * each callback hides it before passing on data or an error.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.entity.MineCourseStageLawEntity;
import com.pelrolio.minecomponent.interactor.MineCourseDetailInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineCourseDetailInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineCourseDetailPresenter;
import com.pelrolio.minecomponent.view.MineCourseDetailView;

import java.util.ArrayList;

public class MineCourseDetailPresenterImp implements MineCourseDetailPresenter, BaseMultiLoadedListener<ArrayList<MineCourseStageLawEntity>> {
    private Context context;
    private MineCourseDetailView mineCourseDetailView;
    private MineCourseDetailInteractor mineCourseDetailInteractor;

    public MineCourseDetailPresenterImp(Context context, MineCourseDetailView mineCourseDetailView) {
        this.context = context;
        this.mineCourseDetailView = mineCourseDetailView;
        // The interactor receives both the view and this presenter, which becomes its result
        // listener.
        mineCourseDetailInteractor = new MineCourseDetailInteractorImpl(context, mineCourseDetailView, this);
    }

    @Override
    public void loadStageLaw(String requestTag, String parentId) {
        // The dialog is shown before the call, so a callback that arrives straight away still
        // finds a dialog to hide.
        mineCourseDetailView.showLoading("", true);
        mineCourseDetailInteractor.loadStageLaw(requestTag, parentId);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MineCourseStageLawEntity> data) {
        mineCourseDetailView.hideLoading();
        // event_tag is not checked, and the list goes to the view as received.
        mineCourseDetailView.getCourseList(data);
    }

    @Override
    public void onError(String msg) {
        this.mineCourseDetailView.hideLoading();
        this.mineCourseDetailView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        this.mineCourseDetailView.hideLoading();
        this.mineCourseDetailView.showError(msg);
    }
}
