/*
 * Drives one diagnose-interval request. It shows the common loading message and asks its
 * interactor to fetch, and the constructor hands this object to the interactor as its listener.
 * Every callback hides loading first. On success the DiagnoseEntity goes to the view, while
 * onError and onException both send the message to showError.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.DiagnoseEntity;
import com.pelrolio.judicial.interactor.DiagnoseIntervalInteractor;
import com.pelrolio.judicial.interactor.impl.DiagnoseIntervalInteractorImpl;
import com.pelrolio.judicial.presenter.DiagnoseIntervalPresenter;
import com.pelrolio.judicial.view.DiagnoseIntervalView;

public class DiagnoseIntervalPresenterImpl implements DiagnoseIntervalPresenter, BaseMultiLoadedListener<DiagnoseEntity> {
    private Context context;
    private DiagnoseIntervalView diagnoseIntervalView;
    private DiagnoseIntervalInteractor interactor;

    public DiagnoseIntervalPresenterImpl(Context context, DiagnoseIntervalView diagnoseIntervalView) {
        this.context = context;
        this.diagnoseIntervalView = diagnoseIntervalView;
        interactor = new DiagnoseIntervalInteractorImpl(context, diagnoseIntervalView, this);
    }

    @Override
    public void getDiagnoseInterval(String requestTag) {
        // Loading is shown before the request starts, so even a callback that returns at once
        // finds it visible to hide.
        diagnoseIntervalView.showLoading(context.getString(R.string.common_loading_message), true);
        interactor.getDiagnoseInterval(requestTag);
    }

    /**
     * event_tag is not read, because this presenter only ever makes one kind of request.
     */
    @Override
    public void onSuccess(int event_tag, DiagnoseEntity data) {
        diagnoseIntervalView.hideLoading();
        diagnoseIntervalView.getDiagnoseInterval(data);
    }

    @Override
    public void onError(String msg) {
        diagnoseIntervalView.hideLoading();
        diagnoseIntervalView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        diagnoseIntervalView.hideLoading();
        diagnoseIntervalView.showError(msg);
    }
}
