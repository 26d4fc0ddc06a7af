/*
 * Loads the law list and the study material list for a subject through one interactor that reports
 * to this presenter. The event tag on success tells the two results apart: tag 0 is the laws and
 * tag 1 is the materials. Only the materials request shows the loading dialog and hides it on
 * success. Both results arrive as raw ArrayLists with unchecked element types.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.interactor.LearnMaterialInteractor;
import com.pelrolio.judicial.interactor.impl.LearnMaterialInteractorImpl;
import com.pelrolio.judicial.presenter.LearnMaterialPresenter;
import com.pelrolio.judicial.view.LearnMaterialView;

import java.util.ArrayList;

public class LearnMaterialPresenterImpl implements LearnMaterialPresenter, BaseMultiLoadedListener {

    private Context mContext;
    private LearnMaterialView learnMaterialView;
    private LearnMaterialInteractor learnMaterialInteractor;

    public LearnMaterialPresenterImpl(Context context, LearnMaterialView learnMaterialView) {
        this.mContext = context;
        this.learnMaterialView = learnMaterialView;
        // The interactor is given this presenter as its listener, not the view.
        this.learnMaterialInteractor = new LearnMaterialInteractorImpl(context, this);
    }

    @Override
    public void loadLaws(String source, String subject_id) {
        // No loading dialog is shown here, and a success with tag 0 does not touch the dialog.
        learnMaterialInteractor.loadLaws(source, subject_id);
    }

    @Override
    public void loadData(String source, String service_content, String law, String code) {
        learnMaterialView.showLoading("", true);
        // The four arguments go to the interactor unchanged, and the dialog stays up until a
        // callback arrives.
        learnMaterialInteractor.loadData(source, service_content, law, code);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // A tag other than 0 or 1 does nothing, so a dialog shown by loadData would stay visible.
        if (event_tag == 0) {
            learnMaterialView.getLaws((ArrayList) data);
        } else if (event_tag == 1) {
            learnMaterialView.hideLoading();
            learnMaterialView.getData((ArrayList) data);
        }
    }

    @Override
    public void onError(String msg) {
        // The same path handles failures from both requests. A failed law request therefore also
        // calls hideLoading.
        learnMaterialView.hideLoading();
        learnMaterialView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        learnMaterialView.hideLoading();
        learnMaterialView.showError(msg);
    }

}
