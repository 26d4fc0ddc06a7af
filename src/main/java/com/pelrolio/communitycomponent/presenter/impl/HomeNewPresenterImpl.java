/*
 * Drives a home screen with three requests through one interactor: the main data, question-record
 * data for a tkId and a count, and VIP status. Each result arrives in the shared onSuccess tagged
 * 0, 1 or 3 and is cast to the matching type for the view. A showFlag set by loadData controls
 * whether the callbacks hide the indicator. On failure the view only sees the refresh cancelled
 * and, when the flag is set, loading hidden.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.CheckedUserIsVipEntity;
import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;
import com.pelrolio.communitycomponent.interactor.HomeNewInteractor;
import com.pelrolio.communitycomponent.interactor.impl.HomeNewInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.HomeNewPresenter;
import com.pelrolio.communitycomponent.view.HomeNewView;

import java.util.ArrayList;

public class HomeNewPresenterImpl implements HomeNewPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private Context mContext = null;
    private HomeNewView homeNewView = null;
    private HomeNewInteractor homeNewInteractor = null;
    /**
     * Written only in loadData and read by every callback. Results of loadQuestionRecordData or
     * loadVipData therefore follow whatever value the last loadData set, and the flag is false
     * until loadData is first called.
     */
    private boolean showFlag = false;

    public HomeNewPresenterImpl(Context mContext, HomeNewView homeNewView) {
        this.mContext = mContext;
        this.homeNewView = homeNewView;
        this.homeNewInteractor = new HomeNewInteractorImpl(mContext, this, homeNewView);
    }

    @Override
    public void loadData(String requestTag, boolean showLoading) {
        this.showFlag = showLoading;
        if (showLoading) {
            homeNewView.showLoading("", true);
        }
        homeNewInteractor.loadData(requestTag);
    }

    @Override
    public void loadQuestionRecordData(String requestTag, String tkId, int num) {
        // Shows no loading indicator and leaves showFlag as it is; the result comes back as code
        // 1.
        homeNewInteractor.loadQuestionRecordData(requestTag, tkId, num);
    }

    @Override
    public void loadVipData() {
        // Takes no request tag, unlike the other two loads; its result comes back as code 3.
        homeNewInteractor.loadVipData();
    }

    @Override
    public void onSuccess(int addOrDel, TkBaseResultEntity data) {
        // The refresh is cancelled on every result, before any check of the flag.
        homeNewView.cancleRefresh();
        if (showFlag) {
            homeNewView.hideLoading();
        }
        // Code 1 casts the payload to a raw ArrayList, so element types are not checked here. Code
        // 2 and any other unlisted code are ignored after the indicator handling.
        Object dataO = data.getData();
        if (addOrDel == 0) {
            homeNewView.getData((TkHomeFragmentEntity) dataO);
        } else if (addOrDel == 1) {
            homeNewView.getQuestionRecordData((ArrayList) dataO);
        } else if (addOrDel == 3) {
            homeNewView.loadVipData((CheckedUserIsVipEntity) dataO);
        }
    }

    @Override
    public void onError(String msg) {
        // msg is dropped in both failure callbacks. The view only sees the refresh cancelled and,
        // when showFlag is set, the indicator hidden.
        homeNewView.cancleRefresh();
        if (showFlag) {
            homeNewView.hideLoading();
        }
    }

    @Override
    public void onException(String msg) {
        homeNewView.cancleRefresh();
        if (showFlag) {
            homeNewView.hideLoading();
        }
    }
}
