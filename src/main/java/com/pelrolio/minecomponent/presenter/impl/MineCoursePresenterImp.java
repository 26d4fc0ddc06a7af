/*
 * Loads the class list under a parent id and passes it to the course view. Each request shows the
 * loading dialog. Each of the three callbacks hides it before delivering data or an error message.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.entity.MineCourseEntity;
import com.pelrolio.minecomponent.interactor.MineCourseInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineCourseInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineCoursePresenter;
import com.pelrolio.minecomponent.view.MineCourseView;

import java.util.ArrayList;

public class MineCoursePresenterImp implements MineCoursePresenter, BaseMultiLoadedListener<ArrayList<MineCourseEntity>> {
    private Context context;
    private MineCourseView mineCourseView;
    private MineCourseInteractor mineCourseInteractor;

    public MineCoursePresenterImp(Context context, MineCourseView mineCourseView) {
        this.context = context;
        this.mineCourseView = mineCourseView;
        // this is handed to the interactor as its listener, so results come back to the methods
        // below.
        mineCourseInteractor = new MineCourseInteractorImpl(context,mineCourseView,this);
    }

    @Override
    public void loadClassList(String requestTag, String parentId) {
        // The dialog is opened before the request with no flag to check, so every call shows it.
        mineCourseView.showLoading("",true);
        mineCourseInteractor.loadClassList(requestTag,parentId);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MineCourseEntity> data) {
        mineCourseView.hideLoading();
        // The list is passed to the view as received, whatever event_tag holds.
        mineCourseView.getCourseList(data);
    }

    @Override
    public void onError(String msg) {
        mineCourseView.hideLoading();
        mineCourseView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mineCourseView.hideLoading();
        mineCourseView.showError(msg);
    }
}
