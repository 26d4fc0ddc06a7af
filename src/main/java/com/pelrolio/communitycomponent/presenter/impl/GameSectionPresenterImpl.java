/*
 * Loads a list of game-section entries for a given lawId and hands it to the view. The interactor
 * is created with this presenter as its listener, so results return through onSuccess, onError or
 * onException. Each of these hides the loading indicator before passing on either the list or the
 * error message.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.GameSectionEntity;
import com.pelrolio.communitycomponent.interactor.GameSectionInteractor;
import com.pelrolio.communitycomponent.interactor.impl.GameSectionInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.GameSectionPresenter;
import com.pelrolio.communitycomponent.view.GameSectionView;

import java.util.ArrayList;

public class GameSectionPresenterImpl implements GameSectionPresenter, BaseMultiLoadedListener<ArrayList<GameSectionEntity>> {
    private Context mContext = null;
    private GameSectionView gameSectionView = null;
    private GameSectionInteractor gameSectionInteractor = null;

    public GameSectionPresenterImpl(Context mContext, GameSectionView gameSectionView) {
        this.mContext = mContext;
        this.gameSectionView = gameSectionView;
        // Passing this presenter in makes the interactor report to the callbacks below.
        this.gameSectionInteractor = new GameSectionInteractorImpl(mContext, this, gameSectionView);
    }

    @Override
    public void loadData(String requestTag, String lawId) {
        // lawId is forwarded unchanged, and no loading indicator is shown before the request is
        // made.
        gameSectionInteractor.getListData(requestTag, lawId);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<GameSectionEntity> data) {
        // event_tag is ignored, so every success code is treated as a full list for getListData.
        gameSectionView.hideLoading();
        gameSectionView.getListData(data);
    }

    @Override
    public void onError(String msg) {
        gameSectionView.hideLoading();
        gameSectionView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        gameSectionView.hideLoading();
        gameSectionView.showError(msg);
    }

}
