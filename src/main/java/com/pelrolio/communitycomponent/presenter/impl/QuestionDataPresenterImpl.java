/*
 * Relays question data requests to an interactor and routes its answers back to the view by event
 * tag. Only loadData shows a loading indicator; save and remove go to the interactor directly.
 * Every callback hides the indicator. onSuccess uses the tag to decide how to cast the result's
 * data and which view method to call.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.interactor.QuestionDataInteractor;
import com.pelrolio.communitycomponent.interactor.impl.QuestionDataInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.QuestionDataPresenter;
import com.pelrolio.communitycomponent.view.QuestionDataView;

import java.util.ArrayList;

public class QuestionDataPresenterImpl implements QuestionDataPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private Context mContext;
    private QuestionDataView questionDataView;
    private QuestionDataInteractor questionDataInteractor;

    public QuestionDataPresenterImpl(Context context, QuestionDataView questionDataView) {
        this.mContext = context;
        this.questionDataView = questionDataView;
        questionDataInteractor = new QuestionDataInteractorImpl(context, this);
    }

    @Override
    public void loadData(String requestTag, String zkg, String qId) {
        questionDataView.showLoading("", true);
        questionDataInteractor.loadData(requestTag, zkg, qId);
    }

    @Override
    public void save(String requestTag, String zkg, String qId, String questionId) {
        // No indicator is shown for save, though onSuccess and the error callbacks still call
        // hideLoading.
        questionDataInteractor.save(requestTag, zkg, qId, questionId);
    }

    @Override
    public void remove(String requestTag, String zkg, String questionId) {
        questionDataInteractor.remove(requestTag, zkg, questionId);
    }

    @Override
    public void onSuccess(int event_tag, TkBaseResultEntity o) {
        questionDataView.hideLoading();
        // Tag 0 carries a list. Tags 1 and 2 carry a String for saveSuccess and removeSuccess. Any
        // other tag only hides the indicator. If the data type does not match its tag, the cast
        // throws ClassCastException.
        if (event_tag == 0) {
            ArrayList data = (ArrayList) o.getData();
            questionDataView.getData(data);
        } else if (event_tag == 1) {
            String data = (String) o.getData();
            questionDataView.saveSuccess(data);
        } else if (event_tag == 2) {
            String data = (String) o.getData();
            questionDataView.removeSuccess(data);
        }
    }

    @Override
    public void onError(String msg) {
        questionDataView.hideLoading();
        questionDataView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        questionDataView.hideLoading();
        questionDataView.showError(msg);
    }
}
