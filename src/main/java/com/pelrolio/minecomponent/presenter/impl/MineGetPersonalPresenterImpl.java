/*
 * Fetches the user's profile, score, and level with gold through one interactor, and routes each
 * result to its own view method. The three acquire methods only forward the request. The
 * interactor answers through a single raw onSuccess, where event_tag picks the cast: 1 for the
 * profile, 2 for the score, 3 for level and gold. Tags outside 1 to 3 are ignored.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.entity.MineScoreEntity;
import com.pelrolio.minecomponent.entity.MineUserLevelEntity;
import com.pelrolio.minecomponent.interactor.MinePersonalInteractor;
import com.pelrolio.minecomponent.interactor.impl.MinePersonalInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineGetPersonalPresenter;
import com.pelrolio.minecomponent.view.MinePersonalView;

public class MineGetPersonalPresenterImpl implements MineGetPersonalPresenter, BaseMultiLoadedListener {
    Context context;
    MinePersonalView view;
    private final MinePersonalInteractor interactor;

    public MineGetPersonalPresenterImpl(Context context, MinePersonalView view) {
        this.context = context;
        this.view = view;
        // The interactor gets only the context and this listener, so the view is reached only
        // through onSuccess.
        interactor = new MinePersonalInteractorImpl(context, this);
    }

    @Override
    public void acquirePersonal() {
        interactor.acquirePersonal();
    }

    @Override
    public void acquireScore() {
        interactor.acquireScore();
    }

    @Override
    public void acquirelevelAndGold() {
        interactor.acquirelevelAndGold();
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // Each tag must match the type of object delivered with it, or the cast throws
        // ClassCastException.
        switch (event_tag) {
            case 1:
                view.getPersonal((UserInfoEntity) data);
                break;
            case 2:
                view.getScore((MineScoreEntity) data);
                break;
            case 3:
                view.getlevelAndGold((MineUserLevelEntity) data);
                break;
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onException(String msg) {

    }
}
