/*
 * getPrizeDraw shows the common loading message and forwards the tag and user id to
 * MinePrizeDrawInteractorImpl, which is built with the view and this presenter as its listener.
 * onSuccess hides loading and passes the whole MineLotteryEntity to getPrezeDrawResult. onError
 * and onException behave alike: each hides loading and routes the message to the view's showError
 * rather than to a toast.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineLotteryEntity;
import com.pelrolio.minecomponent.interactor.MinePrizeDrawInteractor;
import com.pelrolio.minecomponent.interactor.impl.MinePrizeDrawInteractorImpl;
import com.pelrolio.minecomponent.presenter.MinePrizeDrawPresenter;
import com.pelrolio.minecomponent.view.MinePrizeDrawView;

/**
 * Loads the lottery page (balance, wheel prizes, exchange list) into the view.
 */
public class MinePrizeDrawPresenterImpl implements MinePrizeDrawPresenter, BaseMultiLoadedListener<MineLotteryEntity> {
    private Context context;
    private MinePrizeDrawView view;
    private MinePrizeDrawInteractor interactor;

    public MinePrizeDrawPresenterImpl(Context context, MinePrizeDrawView view) {
        this.context = context;
        this.view = view;
        interactor = new MinePrizeDrawInteractorImpl(context, view, this);
    }

    @Override
    public void getPrizeDraw(String requestTag, String userId) {
        // Shown before the request so that each of the three callbacks has an indicator to hide.
        view.showLoading(context.getString(R.string.common_loading_message), true);
        interactor.getPrizeDraw(requestTag, userId);
    }

    @Override
    public void onSuccess(int event_tag, MineLotteryEntity data) {
        view.hideLoading();
        // event_tag is not read; there is one request kind.
        view.getPrezeDrawResult(data);
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    @Override
    public void onException(String msg) {
        view.hideLoading();
        view.showError(msg);
    }
}
