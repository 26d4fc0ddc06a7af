/*
 * Loads a topic plan for a month and today's task, showing each result on a TopicPlanView. Every
 * request and every callback first checks SystemUtils.isActivityFinish on the context and returns
 * without touching the view when it is true. Requests raise a loading indicator with false as the
 * second argument, and onSuccess picks the payload type from the tag.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.HomeNewDataEntity;
import com.pelrolio.communitycomponent.entity.TopicPlanEntity;
import com.pelrolio.communitycomponent.interactor.TopicPlanInteractor;
import com.pelrolio.communitycomponent.interactor.impl.TopicPlanInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.TopicPlanPresenter;
import com.pelrolio.library.utils.SystemUtils;
import com.pelrolio.communitycomponent.view.TopicPlanView;

public class TopicPlanPresenterImpl implements TopicPlanPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private Context mContext = null;
    private TopicPlanView topicPlanView = null;
    private TopicPlanInteractor topicPlanInteractor = null;

    public TopicPlanPresenterImpl(Context mContext, TopicPlanView topicPlanView) {
        this.mContext = mContext;
        this.topicPlanView = topicPlanView;
        this.topicPlanInteractor = new TopicPlanInteractorImpl(mContext, this, topicPlanView);
    }

    @Override
    public void getMonthData(String requestTag, String DateTime) {
        if (SystemUtils.INSTANCE.isActivityFinish(mContext)) {
            return;
        }
        topicPlanView.showLoading("", false);
        topicPlanInteractor.getMonthData(requestTag, DateTime);
    }

    @Override
    public void getTodyTask() {
        if (SystemUtils.INSTANCE.isActivityFinish(mContext)) {
            return;
        }
        topicPlanView.showLoading("", false);
        topicPlanInteractor.getTodyTask();
    }

    @Override
    public void onSuccess(int addOrDel, TkBaseResultEntity object) {
        // The check repeats here because its result may change between the request and the
        // response; when it is true, hideLoading is skipped too.
        if (SystemUtils.INSTANCE.isActivityFinish(mContext)) {
            return;
        }
        topicPlanView.hideLoading();
        // Tag 0 carries a TopicPlanEntity for getData and tag 1 a TodayTaskBean; any other tag
        // only hides the indicator.
        if (addOrDel == 0) {
            topicPlanView.getData((TopicPlanEntity) object.getData());
        }else if (addOrDel == 1) {
            topicPlanView.getTodyTask((HomeNewDataEntity.TodayTaskBean) object.getData());
        }
    }

    @Override
    public void onError(String error) {
        // Both failure callbacks use the same guard before hiding the indicator and showing the
        // message.
        if (SystemUtils.INSTANCE.isActivityFinish(mContext)) {
            return;
        }
        topicPlanView.hideLoading();
        topicPlanView.showError(error);
    }

    @Override
    public void onException(String error) {
        if (SystemUtils.INSTANCE.isActivityFinish(mContext)) {
            return;
        }
        topicPlanView.hideLoading();
        topicPlanView.showError(error);
    }
}
