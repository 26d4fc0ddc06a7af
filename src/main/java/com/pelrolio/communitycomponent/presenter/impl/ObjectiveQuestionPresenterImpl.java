/*
 * Drives a question-practice screen. Each load method raises a loading indicator, which is blank
 * or carries a fixed message, and forwards its request parameters to the interactor. The
 * interactor reports back to this presenter's listener methods. Three question-generation methods
 * wait one second on a Handler before calling the interactor when isContinue is true, and call it
 * at once otherwise. On success, the indicator is hidden and the event tag picks either the
 * question list or a deletion message for the view. Errors and exceptions hide it and show the
 * text.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;
import android.os.Handler;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.interactor.ObjectiveQuestionInteractor;
import com.pelrolio.communitycomponent.interactor.impl.ObjectiveQuestionInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.ObjectiveQuestionPresenter;
import com.pelrolio.communitycomponent.view.ObjectiveQuestionView;

import java.util.ArrayList;

/**
 * Implementing the listener interface lets the interactor built in the constructor deliver every
 * result straight back to this instance.
 */
public class ObjectiveQuestionPresenterImpl implements ObjectiveQuestionPresenter,
        BaseMultiLoadedListener<TkBaseResultEntity> {
    private Context mContext = null;
    private ObjectiveQuestionView objectiveQuestionView = null;
    private ObjectiveQuestionInteractor objectiveQuestionInteractor = null;

    public ObjectiveQuestionPresenterImpl(Context context, ObjectiveQuestionView objectiveQuestionView) {
        mContext = context;
        this.objectiveQuestionView = objectiveQuestionView;
        // The interactor receives this presenter as its callback target together with the view.
        objectiveQuestionInteractor = new ObjectiveQuestionInteractorImpl(mContext, this, objectiveQuestionView);
    }

    @Override
    public void loadAnalysisData(String requstTag, ArrayList<ObjectiveQuestionIdEntity> idList) {
        objectiveQuestionView.showLoading("", true);
        objectiveQuestionInteractor.loadAnalysisData(requstTag, idList);
    }

    @Override
    public void loadNBZTData(String requestTag, String exerciseId, String year) {
        // Unlike the blank-message loaders, this one shows a fixed text while the questions are
        // fetched.
        objectiveQuestionView.showLoading("正在获取题目..", true);
        objectiveQuestionInteractor.loadNBZTData(requestTag, exerciseId, year);
    }

    @Override
    public void loadZTSSData(String requestTag, String years, String qtype, String lawId, String chapterId) {
        objectiveQuestionView.showLoading("正在获取题目..", true);
        objectiveQuestionInteractor.loadZTSSData(requestTag, years, qtype, lawId, chapterId);
    }

    @Override
    public void loadZJMCData(final String requestTag, final boolean isContinue, final String requestJson, final String questionIdJson) {
        long oldTime = System.currentTimeMillis();
        String startTime=""+oldTime;

        objectiveQuestionView.showLoading("正在出题..", true);
        // When continuing, the indicator appears at once but the request starts about 1000 ms
        // later. Handler() with no arguments binds to the calling thread's Looper, so this must
        // run on a thread that has one. cancelAll does not remove this posted Runnable.
        if (isContinue) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    objectiveQuestionInteractor.loadZJMCData(requestTag, isContinue, requestJson, questionIdJson);
                }
            }, 1000L);
        } else {
            // For a fresh start there is no delay and the request goes out immediately.
            objectiveQuestionInteractor.loadZJMCData(requestTag, isContinue, requestJson, questionIdJson);
        }

    }

    @Override
    public void loadZJMKData(final String requestTag, final boolean isContinue, final String requestJson, final String questionIdJson) {
        long oldTime = System.currentTimeMillis();
        String startTime=""+oldTime;

        objectiveQuestionView.showLoading("正在出题..", true);
        if (isContinue) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    objectiveQuestionInteractor.loadZJMKData(requestTag, isContinue, requestJson, questionIdJson);
                }
            }, 1000L);
        } else {
            objectiveQuestionInteractor.loadZJMKData(requestTag, isContinue,
                    requestJson, questionIdJson);
        }
    }

    @Override
    public void loadTaskCardData(final String requestTag, final boolean isContinue, final String requestJson, final String questionIdJson) {

        long oldTime = System.currentTimeMillis();
        String startTime=""+oldTime;
        objectiveQuestionView.showLoading("正在出题..", true);
        if (isContinue) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    objectiveQuestionInteractor.loadTaskCardData(requestTag, isContinue,
                            requestJson, questionIdJson);
                }
            }, 1000L);
        } else {
            objectiveQuestionInteractor.loadTaskCardData(requestTag, isContinue,
                    requestJson, questionIdJson);
        }
    }

    @Override
    public void loadCTBData(String requestTag, String chapterId) {
        objectiveQuestionView.showLoading("", true);
        objectiveQuestionInteractor.loadCTBData(requestTag, chapterId);
    }

    @Override
    public void loadCollectionData(String requestTag, String collectionParams) {
        objectiveQuestionView.showLoading("", true);
        objectiveQuestionInteractor.loadCollectionData(requestTag, collectionParams);
    }

    @Override
    public void loadNotesData(String requestTag, String collectionParams) {
        objectiveQuestionView.showLoading("", true);
        objectiveQuestionInteractor.loadNotesData(requestTag, collectionParams);
    }

    @Override
    public void loadSearchData(String requestTag, String searchJson) {
        objectiveQuestionView.showLoading("", true);
        objectiveQuestionInteractor.loadSearchData(requestTag, searchJson);
    }

    @Override
    public void deleteErrorQuestion(String requestTag, String qtId) {
        objectiveQuestionInteractor.deleteErrorQuestion(requestTag, qtId);
    }

    @Override
    public void cancelAll() {
        objectiveQuestionInteractor.cancelAll();
    }

    @Override
    public void onSuccess(int event_tag, TkBaseResultEntity data) {
        long oldTime = System.currentTimeMillis();
        final String endTime=""+oldTime;
        objectiveQuestionView.hideLoading();
        // 0: question list, 4: question deleted
        if (event_tag == 0) {
            ArrayList list = (ArrayList) data.getData();
            objectiveQuestionView.getQuestions(list);
        }else if(event_tag == 4){
            objectiveQuestionView.deleteQuestionSuccess(data.getResultMsg());
        }
    }

    @Override
    public void onError(String msg) {
        // Any failure, whatever the request, ends in hideLoading followed by showError with the
        // raw message.
        objectiveQuestionView.hideLoading();
        objectiveQuestionView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        objectiveQuestionView.hideLoading();
        objectiveQuestionView.showError(msg);
    }
}
