/*
 * Fetches study records through an interactor and forwards the results to the view. It passes
 * along the caller's context, ids and loading flag, with itself as the listener. Successes are
 * cast to an ArrayList whatever the event tag, while errors and exceptions reach separate view
 * methods.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.interactor.StudyRecordInteractor;
import com.pelrolio.communitycomponent.interactor.impl.StudyRecordInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.StudyRecordPresenter;
import com.pelrolio.communitycomponent.view.StudyRecordView;

import java.util.ArrayList;

public class StudyRecordPresenterImpl implements StudyRecordPresenter,BaseMultiLoadedListener {
    StudyRecordView view;
    StudyRecordInteractor interactor;

    public StudyRecordPresenterImpl(StudyRecordView view) {
        this.view = view;
        interactor =new StudyRecordInteractorImpl();
    }

    @Override
    public void getRecord(Context context,String lawId,String type,boolean showLoading) {
        // The showLoading flag goes to the interactor, because this presenter never shows or hides
        // an indicator itself.
        interactor.getRecord(context,lawId,type,showLoading,this);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
         view.onSuccess((ArrayList)data);
    }

    @Override
    public void onError(String msg) {
          view.onFail(msg);
    }

    @Override
    public void onException(String msg) {
           view.onException(msg);
    }
}
