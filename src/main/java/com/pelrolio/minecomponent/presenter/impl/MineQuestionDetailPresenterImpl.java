/*
 * Forwards three question requests to MineQuestionDetailInteractorImpl, which is built with only
 * the context and this presenter, not the view. As a raw BaseMultiLoadedListener it receives
 * Object data and uses the event tag to pick both the view callback and the cast. None of the
 * request methods shows loading, yet every callback hides it first. onError goes to showError and
 * onException goes to showException, which keeps the two apart.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.entity.MineQuestionDetailEntity;
import com.pelrolio.minecomponent.interactor.MineQuestionDetailInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineQuestionDetailInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineQuestionDetailPresenter;
import com.pelrolio.minecomponent.view.MineQuestionDetailView;

/**
 * Q&A detail: the interactor reports every call through one listener and tells them apart by
 * event: 7 the detail, 0 edit, 1 follow-up, 2 withdraw, 3/4 collect/uncollect, 5/6 good/bad rating.
 */
public class MineQuestionDetailPresenterImpl implements MineQuestionDetailPresenter, BaseMultiLoadedListener {
    private Context context;
    private MineQuestionDetailView view;
    private MineQuestionDetailInteractor interactor;

    public MineQuestionDetailPresenterImpl(Context context, MineQuestionDetailView view) {
        this.context = context;
        this.view = view;
        interactor = new MineQuestionDetailInteractorImpl(context, this);
    }

    @Override
    public void requestListData(Context context, String questionId) {
        interactor.requestListData(context, questionId);
    }

    @Override
    public void requestQuestion(Context context, String userId, String questionId, String ifAppend, String content) {
        interactor.requestQuestion(context, userId, questionId, ifAppend, content);
    }

    @Override
    public void requestCollect(Context context, String userId, String questionId, String teacherId, String ifCollect, String satisfy) {
        interactor.requestCollect(context, userId, questionId, teacherId, ifCollect, satisfy);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // Runs for every tag, including ones the switch does not handle.
        view.hideLoading();
        switch (event_tag) {
            case 0:
                // Tags 0 to 2 carry a String; any other payload type here throws
                // ClassCastException.
                view.onSuccessUpdateQuestion((String) data);
                break;
            case 1:
                view.onSuccessQuestion((String) data);
                break;
            case 2:
                view.onSuccessCancleQuestion((String) data);
                break;
            case 3:
                // For 3 to 6 the payload is ignored and the boolean comes from the tag alone, e.g.
                // tag 4 gives onSuccessCollect(false).
                view.onSuccessCollect(true);
                break;
            case 4:
                view.onSuccessCollect(false);
                break;
            case 5:
                view.onSuccessEvaluate(true);
                break;
            case 6:
                view.onSuccessEvaluate(false);
                break;
            case 7:
                // Tag 7 must carry a MineQuestionDetailEntity for this cast to succeed.
                view.getListData((MineQuestionDetailEntity) data);
                break;
        }
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    @Override
    public void onException(String msg) {
        view.hideLoading();
        view.showException(msg);
    }
}
