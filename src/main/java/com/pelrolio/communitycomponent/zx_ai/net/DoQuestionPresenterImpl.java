/*
 * Bridges DoQuestionView and DoQuestionInteractorImpl: each request first shows a loading state,
 * and the interactor calls back into this object, which hides loading and routes data or errors to
 * the view.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.zx_ai.DoQuestionEntity;

import java.util.ArrayList;

public class DoQuestionPresenterImpl implements DoQuestionPresenter, BaseMultiLoadedListener {

    private DoQuestionInteractor doQuestionInteractor;

    private DoQuestionView doQuestionView;

    public DoQuestionPresenterImpl(Context context, DoQuestionView doQuestionView) {
        this.doQuestionView = doQuestionView;
        // Passing this makes the presenter the interactor's listener, so results come back through
        // onSuccess and onError below.
        doQuestionInteractor = new DoQuestionInteractorImpl(context, this);
    }

    @Override
    public void loadData(String requestTag, String volumeId) {
        doQuestionView.showLoading("", true);
        doQuestionInteractor.loadData(requestTag, volumeId);
    }

    @Override
    public void submit(String requestTag, String requestJson) {
        doQuestionView.showLoading("正在提交", false);
        doQuestionInteractor.submit(requestTag, requestJson);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        doQuestionView.hideLoading();
        // The casts rely on the interactor's tags: 0 must carry an ArrayList of DoQuestionEntity
        // and 1 a String; any other tag only hides loading.
        if (event_tag == 0) {
            doQuestionView.getQuestions((ArrayList<DoQuestionEntity>) data);
        }
        if (event_tag == 1) {
            doQuestionView.submitSuccess((String) data);
        }
    }

    @Override
    public void onError(String msg) {
        doQuestionView.hideLoading();
        doQuestionView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        doQuestionView.hideLoading();
        doQuestionView.showError(msg);
    }
}
