/*
 * Loads a topic analysis: loadData shows a loading indicator and asks an interactor, which holds
 * this presenter as listener and also the view, to load the data. A success hides the indicator
 * and passes the payload to the view as a TopicAnalysisEntity, while failures hide it and show the
 * message.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.TopicAnalysisEntity;
import com.pelrolio.communitycomponent.interactor.TopicAnalysisInteractor;
import com.pelrolio.communitycomponent.interactor.impl.TopicAnalysisInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.TopicAnalysisPresenter;
import com.pelrolio.communitycomponent.view.TopicAnalysisView;

public class TopicAnalysisPresenterImpl implements TopicAnalysisPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private Context mContext = null;
    private TopicAnalysisView topicAnalysisView = null;
    private TopicAnalysisInteractor topicAnalysisInteractor = null;

    public TopicAnalysisPresenterImpl(Context mContext, TopicAnalysisView topicAnalysisView) {
        this.mContext = mContext;
        this.topicAnalysisView = topicAnalysisView;
        this.topicAnalysisInteractor = new TopicAnalysisInteractorImpl(mContext, this, topicAnalysisView);
    }

    @Override
    public void loadData(String requestTag) {
        // The indicator stays visible until one of the three callbacks hides it.
        topicAnalysisView.showLoading("", true);
        topicAnalysisInteractor.loadData(requestTag);
    }

    @Override
    public void onSuccess(int addOrDel, TkBaseResultEntity object) {
        // The int parameter is not checked, so every success, whatever its tag, is cast to
        // TopicAnalysisEntity; any other payload type throws ClassCastException.
        topicAnalysisView.hideLoading();
        topicAnalysisView.getData((TopicAnalysisEntity)object.getData());
    }

    @Override
    public void onError(String error) {
        topicAnalysisView.hideLoading();
        topicAnalysisView.showError(error);
    }

    @Override
    public void onException(String error) {
        topicAnalysisView.hideLoading();
        topicAnalysisView.showError(error);

    }
}
