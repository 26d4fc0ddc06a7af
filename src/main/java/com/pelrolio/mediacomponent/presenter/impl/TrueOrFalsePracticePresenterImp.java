/*
 * Fetches true-or-false practice questions for a video id and shows them on a
 * TrueOrFalsePracticeView. getQuestion shows a loading indicator and delegates to a
 * TrueOrFalsePracticeInteractorImp, which reports back through this object's listener callbacks.
 * Each callback hides the indicator first, then forwards either the TrueOrFalsePracticeEntity or
 * the error message.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.TrueOrFalsePracticeEntity;
import com.pelrolio.mediacomponent.interactor.TrueOrFalsePracticeInteractor;
import com.pelrolio.mediacomponent.interactor.impl.TrueOrFalsePracticeInteractorImp;
import com.pelrolio.mediacomponent.presenter.TrueOrFalsePracticePresenter;
import com.pelrolio.mediacomponent.view.TrueOrFalsePracticeView;

public class TrueOrFalsePracticePresenterImp implements TrueOrFalsePracticePresenter, BaseMultiLoadedListener<TrueOrFalsePracticeEntity> {
    private TrueOrFalsePracticeInteractor interactor;
    private Context context;
    private TrueOrFalsePracticeView trueOrFalsePracticeView;

    public TrueOrFalsePracticePresenterImp(Context context, TrueOrFalsePracticeView trueOrFalsePracticeView) {
        this.context = context;
        this.trueOrFalsePracticeView = trueOrFalsePracticeView;
        // The interactor gets the context, the view and this presenter as listener, so its results
        // arrive in the callbacks below.
        interactor = new TrueOrFalsePracticeInteractorImp(context, trueOrFalsePracticeView, this);
    }

    @Override
    public void getQuestion(String requestTag, String videoId) {
        trueOrFalsePracticeView.showLoading(context.getString(R.string.common_loading_message),true);
        interactor.getQuestions(requestTag, videoId);
    }

    @Override
    public void onSuccess(int event_tag, TrueOrFalsePracticeEntity data) {
        trueOrFalsePracticeView.hideLoading();
        trueOrFalsePracticeView.getData(data);
    }

    @Override
    public void onError(String msg) {
        trueOrFalsePracticeView.hideLoading();
        trueOrFalsePracticeView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        trueOrFalsePracticeView.hideLoading();
        trueOrFalsePracticeView.showError(msg);
    }

}
