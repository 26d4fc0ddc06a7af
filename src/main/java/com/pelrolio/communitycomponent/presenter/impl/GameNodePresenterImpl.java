/*
 * Loads a list of game-node entries for a given sectionId and hands it to the view. The interactor
 * is created with this presenter as its listener, so results return through onSuccess, onError or
 * onException. Each of these hides the loading indicator first, then shows either the list or the
 * message.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.GameNodeEntity;
import com.pelrolio.communitycomponent.interactor.GameNodeInteractor;
import com.pelrolio.communitycomponent.interactor.impl.GameNodeInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.GameNodePresenter;
import com.pelrolio.communitycomponent.view.GameNodeView;

import java.util.ArrayList;

public class GameNodePresenterImpl implements GameNodePresenter, BaseMultiLoadedListener<ArrayList<GameNodeEntity>> {
    private Context mContext = null;
    private GameNodeView gameNodeView = null;
    private GameNodeInteractor gameNodeInteractor = null;

    public GameNodePresenterImpl(Context mContext, GameNodeView gameNodeView) {
        this.mContext = mContext;
        this.gameNodeView = gameNodeView;
        // Passing this presenter as the listener is what routes the interactor's results into the
        // callbacks below.
        this.gameNodeInteractor = new GameNodeInteractorImpl(mContext, this, gameNodeView);
    }

    @Override
    public void loadData(String requestTag, String sectionId) {
        // sectionId is forwarded unchanged, and no loading indicator is shown before the request.
        gameNodeInteractor.getListData(requestTag, sectionId);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<GameNodeEntity> data) {
        // event_tag is not checked, so any success code replaces the view's list with this data.
        gameNodeView.hideLoading();
        gameNodeView.getListData(data);
    }

    @Override
    public void onError(String msg) {
        gameNodeView.hideLoading();
        gameNodeView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        gameNodeView.hideLoading();
        gameNodeView.showError(msg);
    }
}
