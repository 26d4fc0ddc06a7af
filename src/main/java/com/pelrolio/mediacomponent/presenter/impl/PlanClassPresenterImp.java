/*
 * Loads a PlanClassEntity for a video id and shows it on a PlanClassView. getPlanClassList shows a
 * loading indicator and delegates to a PlanClassInteractorImp that has this presenter as its
 * listener. All three callbacks hide the indicator before forwarding the entity or the message.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.PlanClassEntity;
import com.pelrolio.mediacomponent.interactor.PlanClassInteractor;
import com.pelrolio.mediacomponent.interactor.impl.PlanClassInteractorImp;
import com.pelrolio.mediacomponent.presenter.PlanClassPresenter;
import com.pelrolio.mediacomponent.view.PlanClassView;

public class PlanClassPresenterImp implements PlanClassPresenter, BaseMultiLoadedListener<PlanClassEntity> {
    private Context context;
    private PlanClassInteractor planClassInteractor;
    private PlanClassView planClassView;

    public PlanClassPresenterImp(Context context, PlanClassView mediaView) {
        this.context = context;
        this.planClassView = mediaView;
        // The view stored here is also handed to the interactor, along with this presenter as the
        // result listener.
        planClassInteractor = new PlanClassInteractorImp(context, planClassView, this);
    }

    @Override
    public void getPlanClassList(String requestTag, String videoId) {
        planClassView.showLoading(context.getString(R.string.common_loading_message),true);
        planClassInteractor.getPlanClassList(requestTag, videoId);
    }

    @Override
    public void onSuccess(int event_tag, PlanClassEntity data) {
        planClassView.hideLoading();
        planClassView.getPlanClassList(data);
    }

    @Override
    public void onError(String msg) {
        planClassView.hideLoading();
        planClassView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        planClassView.hideLoading();
        planClassView.showError(msg);
    }
}
