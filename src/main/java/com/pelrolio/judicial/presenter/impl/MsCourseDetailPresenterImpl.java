/*
 * Fetches the permission list for a class: loadPermissions shows the loading indicator and starts
 * the interactor, which calls back into this presenter, and each callback hides the indicator
 * before passing on the list or the message.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.interactor.MsCourseDetailInteractor;
import com.pelrolio.judicial.interactor.impl.MsCourseDetailInteractorImpl;
import com.pelrolio.judicial.presenter.MsCourseDetailPresenter;
import com.pelrolio.judicial.view.MsCourseDetailView;

import java.util.ArrayList;

public class MsCourseDetailPresenterImpl implements MsCourseDetailPresenter, BaseMultiLoadedListener<ArrayList<PublicPermissionEntity>> {

    private MsCourseDetailView msCourseDetailView;
    private MsCourseDetailInteractor msCourseDetailInteractor;
    private Context mContext;

    public MsCourseDetailPresenterImpl(Context context, MsCourseDetailView msCourseDetailView){
        this.mContext = context;
        this.msCourseDetailView = msCourseDetailView;
        msCourseDetailInteractor = new MsCourseDetailInteractorImpl(context, this);
    }

    @Override
    public void loadPermissions(String requestTag, String classId) {
        msCourseDetailView.showLoading("", true);
        msCourseDetailInteractor.loadPermissions(requestTag, classId);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<PublicPermissionEntity> data) {
        msCourseDetailView.hideLoading();
        msCourseDetailView.getPermissions(data);
    }

    @Override
    public void onError(String msg) {
        msCourseDetailView.hideLoading();
        msCourseDetailView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        msCourseDetailView.hideLoading();
        msCourseDetailView.showError(msg);
    }
}
