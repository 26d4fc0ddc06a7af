/*
 * Loads game user-info entries filtered by an exam status and hands them to the view. Results
 * arrive through the listener callbacks because the interactor is built with this presenter. On
 * failure a fixed toast is shown through ToastUtils with mContext, not through the view's
 * showError, and the incoming message is discarded.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.GameUserInfoEntity;
import com.pelrolio.communitycomponent.interactor.GameUserInfoInteractor;
import com.pelrolio.communitycomponent.interactor.impl.GameUserInfoInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.GameUserInfoPresenter;
import com.pelrolio.communitycomponent.view.GameUserInfoView;
import com.pelrolio.library.utils.ToastUtils;

import java.util.ArrayList;

public class GameUserInfoPresenterImpl implements GameUserInfoPresenter, BaseMultiLoadedListener<ArrayList<GameUserInfoEntity>> {

    /**
     * Kept for the toast calls in onError and onException, which need a Context.
     */
    private Context mContext = null;
    private GameUserInfoView gameUserInfoView = null;
    private GameUserInfoInteractor gameUserInfoInteractor = null;

    public GameUserInfoPresenterImpl(Context mContext, GameUserInfoView gameUserInfoView) {
        this.mContext = mContext;
        this.gameUserInfoView = gameUserInfoView;
        this.gameUserInfoInteractor = new GameUserInfoInteractorImpl(mContext, this, gameUserInfoView);
    }

    @Override
    public void loadData(String requestTag, int examStatus) {
        // examStatus is forwarded unchanged, and no loading indicator is shown before the request.
        gameUserInfoInteractor.getListData(requestTag, examStatus);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<GameUserInfoEntity> data) {
        gameUserInfoView.hideLoading();
        // event_tag is ignored; any success delivers the list to getGameUserInfoListData.
        gameUserInfoView.getGameUserInfoListData(data);
    }

    @Override
    public void onError(String msg) {
        gameUserInfoView.hideLoading();
        // msg is discarded, so errors and exceptions show the user the same fixed text.
        ToastUtils.showShortToast(mContext, "获取失败，请稍后重试。");
    }

    @Override
    public void onException(String msg) {
        gameUserInfoView.hideLoading();
        ToastUtils.showShortToast(mContext, "获取失败，请稍后重试。");
    }
}
