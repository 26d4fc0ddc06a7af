/*
 * Loads a list of year items for a screen. loadData shows the shared loading message from the
 * string resources and asks the interactor for the list. The interactor calls back into this
 * presenter. A success hides the indicator and hands the list to the view whatever the event tag
 * is. An error or exception hides it and shows the message.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.YearItemEntity;
import com.pelrolio.communitycomponent.interactor.ParticularYearInteractor;
import com.pelrolio.communitycomponent.interactor.impl.ParticularYearInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.ParticularYearPresenter;
import com.pelrolio.communitycomponent.view.ParticularYearView;

import java.util.List;

/**
 * Typing the listener as List<YearItemEntity> means success data arrives already typed, with no
 * cast needed.
 */
public class ParticularYearPresenterImpl implements ParticularYearPresenter, BaseMultiLoadedListener<List<YearItemEntity>> {
    private Context mContext = null;
    private ParticularYearView particularYearView = null;
    private ParticularYearInteractor particularYearInteractor = null;

    public ParticularYearPresenterImpl(Context context, ParticularYearView particularYearView) {
        this.mContext = context;
        this.particularYearView = particularYearView;
        // This presenter is passed as the listener, so the interactor's results come back to this
        // instance's callbacks.
        particularYearInteractor = new ParticularYearInteractorImpl(mContext, this, particularYearView);
    }

    @Override
    public void loadData() {
        // mContext must be non-null here because the loading text is read through getString.
        particularYearView.showLoading(mContext.getString(R.string.common_loading_message), true);
        particularYearInteractor.getListData();
    }

    @Override
    public void onSuccess(int event_tag, List<YearItemEntity> data) {
        particularYearView.hideLoading();
        // event_tag is ignored, so every success replaces the view's list with the data given.
        particularYearView.getListData(data);
    }

    @Override
    public void onError(String msg) {
        particularYearView.hideLoading();
        particularYearView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        particularYearView.hideLoading();
        particularYearView.showError(msg);
    }
}
