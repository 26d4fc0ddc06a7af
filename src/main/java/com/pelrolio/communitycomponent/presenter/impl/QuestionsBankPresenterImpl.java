/*
 * Loads question bank data through an interactor and sends the result to the view. It picks the
 * view method by the runtime type of the payload rather than by event tag. loadData shows the
 * loading indicator only when asked, and every callback hides it. Errors and exceptions only hide
 * the indicator and do not show their messages.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.QuestionsBankEntity;
import com.pelrolio.communitycomponent.interactor.QuestionsBankInteractor;
import com.pelrolio.communitycomponent.interactor.impl.QuestionsBankInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.QuestionsBankPresenter;
import com.pelrolio.communitycomponent.view.QuestionsBankView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的Presenter--模式
 *
 */
public class QuestionsBankPresenterImpl implements QuestionsBankPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private Context mContext = null;
    private QuestionsBankView questionsBankView = null;
    private QuestionsBankInteractor questionsBankInteractor;

    public QuestionsBankPresenterImpl(Context context, QuestionsBankView questionsBankView) {
        this.mContext = context;
        this.questionsBankView = questionsBankView;
        questionsBankInteractor = new QuestionsBankInteractorImpl(context,this,questionsBankView);
    }

    @Override
    public void loadData(String requestTag,String params,boolean showLoading) {
        // With showLoading false the request still goes out, and the callbacks still call
        // hideLoading.
        if (showLoading){
            questionsBankView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        questionsBankInteractor.getBankData(requestTag,params);
    }

    @Override
    public void onSuccess(int event_tag, TkBaseResultEntity o) {
        questionsBankView.hideLoading();
        Object data = o.getResultRntity();
        questionsBankView.hideLoading();
        // A List payload is treated as banner data and a QuestionsBankEntity as the question bank.
        // Any other payload, including null, matches neither instanceof test and is ignored.
        if (data instanceof List){
            ArrayList banner = (ArrayList) data;
            questionsBankView.setupBannerData(banner);
        }else if (data instanceof QuestionsBankEntity){
            QuestionsBankEntity paper = (QuestionsBankEntity) data;
            questionsBankView.setupQuestionsBankData(paper);
        }
    }

    @Override
    public void onError(String msg) {
        // The msg argument is dropped here and in onException.
        questionsBankView.hideLoading();
    }

    @Override
    public void onException(String msg) {
        questionsBankView.hideLoading();
    }
}
