/*
 * Loads a list of game-law entries for a given tkId and pushes it to the view. The interactor is
 * created with this presenter as its listener, so its results come back through onSuccess, onError
 * or onException. Each of these hides the loading indicator before updating the view.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.GameLawsEntity;
import com.pelrolio.communitycomponent.interactor.GameLawsInteractor;
import com.pelrolio.communitycomponent.interactor.impl.GameLawsInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.GameLawsPresenter;
import com.pelrolio.communitycomponent.view.GameLawsView;

import java.util.ArrayList;

public class GameLawsPresenterImpl implements GameLawsPresenter, BaseMultiLoadedListener<ArrayList<GameLawsEntity>> {
    private Context mContext = null;
    private GameLawsView gameLawsView = null;
    private GameLawsInteractor gameLawsInteractor = null;

    public GameLawsPresenterImpl(Context mContext, GameLawsView gameLawsView) {
        this.mContext = mContext;
        this.gameLawsView = gameLawsView;
        // Passing this presenter in ties the interactor's results to the three callbacks below.
        this.gameLawsInteractor = new GameLawsInteractorImpl(mContext, this, gameLawsView);
    }

    @Override
    public void loadData(String requestTag, int tkId) {
        // No loading indicator is shown before this request, although every callback calls
        // hideLoading.
        gameLawsInteractor.getListData(requestTag, tkId);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<GameLawsEntity> data) {
        gameLawsView.hideLoading();
        gameLawsView.getListData(data);
    }

    @Override
    public void onError(String msg) {
        gameLawsView.hideLoading();
        gameLawsView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        gameLawsView.hideLoading();
        gameLawsView.showError(msg);
    }

}
