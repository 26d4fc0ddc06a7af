/*
 * Fetches the upload plan for one date. getMediaPlan shows a loading view and hands the date to
 * MediaPlanInteractorImpl, which calls back into this object. Each callback hides loading, then
 * sends the list of plan days or the error message to the view.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaPlanEntity;
import com.pelrolio.mediacomponent.interactor.MediaPlanInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaPlanInteractorImpl;
import com.pelrolio.mediacomponent.presenter.MediaPlanPresenter;
import com.pelrolio.mediacomponent.view.MediaPlanView;

import java.util.ArrayList;

/**
 * Upload plan of a date, handed to the plan screen.
 */
public class MediaPlanPresenterImpl implements MediaPlanPresenter, BaseMultiLoadedListener<ArrayList<MediaPlanEntity>> {
    private Context context;
    private MediaPlanView mediaPlanView;
    private MediaPlanInteractor interactor;

    public MediaPlanPresenterImpl(Context context, MediaPlanView mediaPlanView) {
        this.context = context;
        this.mediaPlanView = mediaPlanView;
        interactor = new MediaPlanInteractorImpl(context, mediaPlanView, this);
    }

    @Override
    public void getMediaPlan(String requestTag, String date) {
        mediaPlanView.showLoading(context.getString(R.string.common_loading_message), true);
        // The presenter's date goes into the interactor parameter named data, and its format is
        // not checked here.
        interactor.getMediaPlan(requestTag, date);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MediaPlanEntity> data) {
        mediaPlanView.hideLoading();
        mediaPlanView.getMediaPlan(data);
    }

    @Override
    public void onError(String msg) {
        mediaPlanView.hideLoading();
        mediaPlanView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mediaPlanView.hideLoading();
        mediaPlanView.showError(msg);
    }
}
