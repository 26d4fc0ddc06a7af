/*
 * Loads question-record statistics for a view. The presenter builds its interactor with itself as
 * listener and forwards each load request to it. It passes the data list of a successful result to
 * the view, and turns errors and exceptions into short toast messages instead of view calls.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.HomeQuestionStatisticsEntity;
import com.pelrolio.communitycomponent.interactor.ZtssInteractor;
import com.pelrolio.communitycomponent.interactor.impl.ZtssInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.ZtssPresenter;
import com.pelrolio.communitycomponent.view.ZtssView;

import java.util.ArrayList;

public class ZtssPresenterImpl implements ZtssPresenter, BaseMultiLoadedListener<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> {
private ZtssView ztssView;
private ZtssInteractor ztssInteractor = null;
public ZtssPresenterImpl(Context mContext, ZtssView ztssView) {
this.ztssView = ztssView;
ztssInteractor = new ZtssInteractorImpl(mContext, this);
}

    @Override
    public void loadQuestionRecordData(String requestTag, String type, int requestRecentType) {
        ztssInteractor.loadQuestionRecordData(requestTag, type, requestRecentType);
    }

    @Override
    public void onSuccess(int requestTag, TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>> entity) {
        // The numeric request tag is not read, so every success updates the same view method with
        // the entity's data list.
        ztssView.getQuestionRecordData(entity.getData());
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onException(String errorMsg) {
        // Shows a fixed message rather than errorMsg, unlike onError, which shows the text it
        // receives.
        ToastUtils.showShort("获取数据异常");
    }
}
