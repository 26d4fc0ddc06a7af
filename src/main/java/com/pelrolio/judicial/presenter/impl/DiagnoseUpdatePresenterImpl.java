/*
 * Sends a RequestDiagnoseUpdateEntity through its interactor and acts as the listener that
 * interactor calls back. Loading is shown before the call and hidden on every outcome. On success
 * the view receives the raw BaseResultEntity; on an error or exception it receives only the
 * message.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.RequestDiagnoseUpdateEntity;
import com.pelrolio.judicial.interactor.DiagnoseUpdateInteractor;
import com.pelrolio.judicial.interactor.impl.DiagnoseUpdateInteractorImpl;
import com.pelrolio.judicial.presenter.DiagnoseUpdatePresenter;
import com.pelrolio.judicial.view.DiagnoseUpdateView;

public class DiagnoseUpdatePresenterImpl implements DiagnoseUpdatePresenter, BaseMultiLoadedListener<BaseResultEntity> {
    private Context context;
    private DiagnoseUpdateView updateView;
    private DiagnoseUpdateInteractor interactor;

    public DiagnoseUpdatePresenterImpl(Context context, DiagnoseUpdateView updateView) {
        this.context = context;
        this.updateView = updateView;
        interactor = new DiagnoseUpdateInteractorImpl(context, updateView, this);
    }

    @Override
    public void updateDiagnose(String requestTag, RequestDiagnoseUpdateEntity updateEntity) {
        updateView.showLoading(context.getString(R.string.common_loading_message), true);
        // updateEntity is forwarded as it is; this presenter neither validates nor copies it.
        interactor.updateDiagnose(requestTag, updateEntity);
    }

    /**
     * The success payload is passed on without its contents being checked, so the view must
     * inspect the result itself.
     */
    @Override
    public void onSuccess(int event_tag, BaseResultEntity data) {
        updateView.hideLoading();
        updateView.getUpdata(data);
    }

    @Override
    public void onError(String msg) {
        updateView.hideLoading();
        updateView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        updateView.hideLoading();
        updateView.showError(msg);
    }
}
