/*
 * Connects an objective-question list screen to its interactor. Each load request first shows a
 * blocking loading indicator with no message, then passes the parameters on to the interactor.
 * Results come back through this object's listener methods. On success, the numeric tag decides
 * whether the payload goes to the view as the question list or as the year list. Both failure
 * paths hide the indicator before showing the message text.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.interactor.ObjectiveListInteractor;
import com.pelrolio.communitycomponent.interactor.impl.ObjectiveListInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.ObjectiveListPresenter;
import com.pelrolio.communitycomponent.view.ObjectiveListView;

import java.util.ArrayList;

/**
 * Acting as the listener as well as the presenter is what routes the interactor's results back
 * into onSuccess, onError and onException here.
 */
public class ObjectiveListPresenterImpl implements ObjectiveListPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {
    private Context mContext = null;
    private ObjectiveListView objectiveListView = null;
    private ObjectiveListInteractor objectiveListInteractor = null;

    public ObjectiveListPresenterImpl(Context context, ObjectiveListView objectiveListView) {
        mContext = context;
        this.objectiveListView = objectiveListView;
        // The interactor gets this presenter as its listener and also a reference to the view, so
        // it is bound to this pair for its whole life.
        objectiveListInteractor = new ObjectiveListInteractorImpl(mContext, this, objectiveListView);
    }

    @Override
    public void loadData(String requestTag, String years, String qtype, String lawId) {
        // The indicator is raised before the request starts, so the hideLoading call in whichever
        // callback fires closes it.
        objectiveListView.showLoading("", true);
        objectiveListInteractor.loadData(requestTag, years, qtype, lawId);
    }

    @Override
    public void loadYears(String requestTag, String qtype, String lawId) {
        objectiveListView.showLoading("", true);
        objectiveListInteractor.loadYears(requestTag, qtype, lawId);
    }

    @Override
    public void onSuccess(int tag, TkBaseResultEntity data) {
        objectiveListView.hideLoading();
            // 1: question list, 2: year list
            if (tag == 1) {
                // This is a raw cast: getData() must return an ArrayList or a ClassCastException
                // is thrown. The elements reach the view unchecked. A tag other than 1 or 2 only
                // hides the indicator and delivers nothing.
                ArrayList list = (ArrayList) data.getData();
                objectiveListView.getData(list);
            }else if(tag == 2){
                ArrayList list = (ArrayList) data.getData();
                objectiveListView.getYears(list);
            }
    }

    @Override
    public void onError(String msg) {
        objectiveListView.hideLoading();
        objectiveListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        objectiveListView.hideLoading();
        objectiveListView.showError(msg);
    }
}
