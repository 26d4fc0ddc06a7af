/*
 * Loads the teacher-selection data in one request. The interactor reports a
 * TeacherListAndWebEntity to this presenter, which hides loading and passes it to
 * getPreparationsInfo. Both failure callbacks also hide loading and show the message, so every
 * reported outcome clears loading.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.TeacherListAndWebEntity;
import com.pelrolio.judicial.interactor.SelectTeacherInteractor;
import com.pelrolio.judicial.interactor.impl.SelectTeacherInteractorImpl;
import com.pelrolio.judicial.presenter.SelectTeacherPresenter;
import com.pelrolio.judicial.view.SelectTeacherView;

public class SelectTeacherPresenterImpl implements SelectTeacherPresenter, BaseMultiLoadedListener<TeacherListAndWebEntity> {
    private Context context;
    private SelectTeacherView teacherView;
    private SelectTeacherInteractor interactor;

    public SelectTeacherPresenterImpl(Context context, SelectTeacherView teacherView) {
        this.context = context;
        this.teacherView = teacherView;
        interactor = new SelectTeacherInteractorImpl(context, teacherView, this);
    }

    @Override
    public void getData(String requestTag) {
        teacherView.showLoading(context.getString(R.string.common_loading_message), true);
        // The request starts after showLoading, so a quick callback cannot hide loading before it
        // appears.
        interactor.getData(requestTag);
    }

    /**
     * The teacher list and web info arrive together, so the view gets both in a single call.
     */
    @Override
    public void onSuccess(int event_tag, TeacherListAndWebEntity data) {
        teacherView.hideLoading();
        teacherView.getPreparationsInfo(data);
    }

    @Override
    public void onError(String msg) {
        teacherView.hideLoading();
        teacherView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        teacherView.hideLoading();
        teacherView.showError(msg);
    }
}
