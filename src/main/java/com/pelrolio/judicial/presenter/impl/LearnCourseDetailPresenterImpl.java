/*
 * Loads the filter options and the course list for a course detail screen through one interactor
 * that reports back to this presenter. The two requests share the listener, and the event tag
 * tells them apart: tag 0 is the filter data and tag 1 is the course data. Only the course request
 * shows and hides the loading dialog, while both kinds of failure go through the same error path.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.LearnCourseDetailEntity;
import com.pelrolio.judicial.interactor.LearnCourseDetailInteractor;
import com.pelrolio.judicial.interactor.impl.LearnCourseDetailInteractorImpl;
import com.pelrolio.judicial.presenter.LearnCourseDetailPresenter;
import com.pelrolio.judicial.view.LearnCourseDetailView;
import com.pelrolio.library.entity.LearnCourseDetailScreenEntity;

public class LearnCourseDetailPresenterImpl implements LearnCourseDetailPresenter, BaseMultiLoadedListener {

    private Context mContext;
    private LearnCourseDetailView learnCourseDetailView;
    private LearnCourseDetailInteractor learnCourseDetailInteractor;

    public LearnCourseDetailPresenterImpl(Context context, LearnCourseDetailView learnCourseDetailView) {
        this.mContext = context;
        this.learnCourseDetailView = learnCourseDetailView;
        // The view is not passed to the interactor. Every result comes back through this
        // presenter.
        this.learnCourseDetailInteractor = new LearnCourseDetailInteractorImpl(context, this);
    }

    @Override
    public void loadCourseScreen(String source, String subject_id) {
        // No loading dialog is shown for the filter request, and its success does not hide one.
        learnCourseDetailInteractor.loadCourseScreen(source, subject_id);
    }

    @Override
    public void loadCourseData(String source, boolean isFirst, boolean isSwitchLaw, String conditionIds, String model, String lawIds) {
        // isFirst is used only as the second argument to showLoading and is not sent to the
        // interactor. The other arguments are passed through unchanged.
        learnCourseDetailView.showLoading("", isFirst);
        learnCourseDetailInteractor.loadCourseData(source, isSwitchLaw, conditionIds, model, lawIds);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // The raw listener delivers Object, so each tag must carry the type cast here. A tag other
        // than 0 or 1 is ignored, and the dialog stays as it is.
        if (event_tag == 0) {
            learnCourseDetailView.getCourseScreen((LearnCourseDetailScreenEntity) data);
        } else if (event_tag == 1) {
            learnCourseDetailView.hideLoading();
            learnCourseDetailView.getCourseData((LearnCourseDetailEntity) data);
        }
    }

    @Override
    public void onError(String msg) {
        // Both requests fail through this method, so a failed filter load also calls hideLoading,
        // even though that request showed no dialog.
        learnCourseDetailView.hideLoading();
        learnCourseDetailView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        learnCourseDetailView.hideLoading();
        learnCourseDetailView.showError(msg);
    }

}
