/*
 * Loads the learning home data and lets the caller decide whether a loading dialog appears. The
 * showLoading field carries that choice from loadData to the listener callbacks, so the dialog is
 * hidden only when it was shown. Unlike the newer home presenter, errors reach the view in every
 * case, with or without the dialog.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.LearnHomeEntity;
import com.pelrolio.judicial.interactor.LearnHomeInteractor;
import com.pelrolio.judicial.interactor.impl.LearnHomeInteractorImpl;
import com.pelrolio.judicial.presenter.LearnHomePresenter;
import com.pelrolio.judicial.view.LearnHomeView;

public class LearnHomePresenterImpl implements LearnHomePresenter, BaseMultiLoadedListener<LearnHomeEntity> {

    private Context mContext;
    private LearnHomeView learnHomeView;
    private LearnHomeInteractor learnHomeInteractor;
    /**
     * Set on each loadData call. If calls overlap, the most recent value decides what the
     * callbacks do.
     */
    private boolean showLoading = false;

    public LearnHomePresenterImpl(Context context, LearnHomeView learnHomeView) {
        this.mContext = context;
        this.learnHomeView = learnHomeView;
        this.learnHomeInteractor = new LearnHomeInteractorImpl(context, this);
    }

    @Override
    public void loadData(String source, boolean showLoading) {
        this.showLoading = showLoading;
        if (showLoading) {
            // The loading text is fixed here instead of taken from a string resource.
            learnHomeView.showLoading("正在加载中", true);
        }
        learnHomeInteractor.loadData(source);
    }

    @Override
    public void onSuccess(int event_tag, LearnHomeEntity data) {
        if (showLoading) {
            learnHomeView.hideLoading();
        }
        learnHomeView.getData(data);
    }

    @Override
    public void onError(String msg) {
        if (showLoading) {
            learnHomeView.hideLoading();
        }
        // The error is shown whether or not the dialog was used.
        learnHomeView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        if (showLoading) {
            learnHomeView.hideLoading();
        }
        learnHomeView.showError(msg);
    }

}
