/*
 * Fetches a teacher's introduction for the free classroom screen. getMediaObjectiveIntroduce shows
 * a loading view and asks MediaObjectiveQuestionInteractorImpl for the data. The interactor
 * answers through this object's listener methods, which always hide loading before handing the
 * entity or the error message to the view.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaObjectiveIntroduceEntity;
import com.pelrolio.mediacomponent.interactor.MediaObjectiveQuestionInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaObjectiveQuestionInteractorImpl;
import com.pelrolio.mediacomponent.presenter.MediaObjectiveQuestionPresenter;
import com.pelrolio.mediacomponent.view.MediaObjectiveQuestionView;

/**
 * A teacher and the years of their free classes, handed to the free classroom.
 */
public class MediaObjectiveQuestionPresenterImpl implements MediaObjectiveQuestionPresenter, BaseMultiLoadedListener<MediaObjectiveIntroduceEntity> {
    private Context context;
    private MediaObjectiveQuestionView mediaObjectiveQuestionView;
    private MediaObjectiveQuestionInteractor interactor;

    public MediaObjectiveQuestionPresenterImpl(Context context, MediaObjectiveQuestionView mediaObjectiveQuestionView) {
        this.context = context;
        this.mediaObjectiveQuestionView = mediaObjectiveQuestionView;
        // This interactor's constructor takes the listener second and the view third, the reverse
        // of the other presenters in this package.
        interactor = new MediaObjectiveQuestionInteractorImpl(context, this, mediaObjectiveQuestionView);
    }

    @Override
    public void getMediaObjectiveIntroduce(String requestTag, String teacherId) {
        mediaObjectiveQuestionView.showLoading(context.getString(R.string.common_loading_message), true);
        interactor.getMediaObjectiveIntroduce(requestTag, teacherId);
    }

    @Override
    public void onSuccess(int event_tag, MediaObjectiveIntroduceEntity data) {
        mediaObjectiveQuestionView.hideLoading();
        mediaObjectiveQuestionView.getMediaObjective(data);
    }

    @Override
    public void onError(String msg) {
        mediaObjectiveQuestionView.hideLoading();
        mediaObjectiveQuestionView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mediaObjectiveQuestionView.hideLoading();
        mediaObjectiveQuestionView.showError(msg);
    }
}
