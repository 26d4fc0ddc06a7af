/*
 * Fetches the store product tied to a teacher for the teacher page. getRefreshCommodity shows
 * loading and asks StoreCommodityForTeacherIdInteractorImpl by teacherId. The interactor answers
 * through this object's listener methods, which hide loading and give the view either the
 * StoreCommodityEntity or the error text.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.interactor.StoreCommodityForTeacherIdInteractor;
import com.pelrolio.mediacomponent.interactor.impl.StoreCommodityForTeacherIdInteractorImpl;
import com.pelrolio.mediacomponent.presenter.StorecCommodityForTeacherIdPresenter;
import com.pelrolio.mediacomponent.view.StoreCommodityForTeacherIdView;

/**
 * The product of a teacher, handed to the teacher page.
 */
public class StorecCommodityForTeacherIdPresenterImpl implements StorecCommodityForTeacherIdPresenter, BaseMultiLoadedListener<StoreCommodityEntity> {
    private Context context;
    private StoreCommodityForTeacherIdView forTeacherIdView;
    private StoreCommodityForTeacherIdInteractor interactor;

    public StorecCommodityForTeacherIdPresenterImpl(Context context, StoreCommodityForTeacherIdView forTeacherIdView) {
        this.context = context;
        this.forTeacherIdView = forTeacherIdView;
        // The interactor is built once per presenter with this object as its listener, so a
        // presenter serves one view for its whole life.
        interactor = new StoreCommodityForTeacherIdInteractorImpl(context, forTeacherIdView, this);
    }

    @Override
    public void getRefreshCommodity(String requestTag, String teacherId) {
        forTeacherIdView.showLoading(context.getString(R.string.common_loading_message), true);
        interactor.getRefreshCommodity(requestTag, teacherId);
    }

    @Override
    public void onSuccess(int event_tag, StoreCommodityEntity data) {
        forTeacherIdView.hideLoading();
        forTeacherIdView.getCommodityOfteacherId(data);
    }

    @Override
    public void onError(String msg) {
        forTeacherIdView.hideLoading();
        forTeacherIdView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        forTeacherIdView.hideLoading();
        forTeacherIdView.showError(msg);
    }
}
