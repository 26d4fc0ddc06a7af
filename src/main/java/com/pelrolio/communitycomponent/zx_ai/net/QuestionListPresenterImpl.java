/*
 * Connects QuestionListView to QuestionListInteractorImpl: both loads show a loading state before
 * the request, and the interactor's callbacks into this object hide it and pass the data or error
 * to the view.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import android.content.Context;

import com.pelrolio.app.entity.ExaminationLawListEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.zx_ai.QuestionListEntity;

import java.util.ArrayList;

public class QuestionListPresenterImpl implements QuestionListPresenter, BaseMultiLoadedListener<Object> {

    private QuestionListInteractor questionListInteractor;

    private QuestionListView questionListView;

    public QuestionListPresenterImpl(Context context, QuestionListView questionListView) {
        this.questionListView = questionListView;
        // The presenter registers itself as the interactor's listener, which is why it implements
        // BaseMultiLoadedListener.
        questionListInteractor = new QuestionListInteractorImpl(context, this);
    }

    @Override
    public void loadData(String requestTag, String classId, String lawId) {
        questionListView.showLoading("", true);
        questionListInteractor.loadData(requestTag, classId, lawId);
    }

    @Override
    public void getLawListData(String requestTag) {
        questionListView.showLoading("", true);
        questionListInteractor.getLawListData(requestTag);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        questionListView.hideLoading();
        // Tags are fixed by the interactor: 0 is cast to a list of QuestionListEntity for getData,
        // 1 to a list of ExaminationLawListEntity for getLawList; other tags only hide loading.
        if (event_tag == 0) {
            questionListView.getData((ArrayList<QuestionListEntity>) data);
        } else if (event_tag == 1) {
            questionListView.getLawList((ArrayList<ExaminationLawListEntity>) data);
        }
    }

    @Override
    public void onError(String msg) {
        questionListView.hideLoading();
        questionListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        questionListView.hideLoading();
        questionListView.showError(msg);
    }

}
