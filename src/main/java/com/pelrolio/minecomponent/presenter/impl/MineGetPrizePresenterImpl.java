/*
 * Forwards a draw request straight to MineGetPrizeInteractorImpl, which gets the view and this
 * object as its listener. Unlike the other presenters here, it never calls showLoading or
 * hideLoading, so no loading indicator is managed in this class.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.entity.MinePrizeDrawItemEntity;
import com.pelrolio.minecomponent.interactor.MineGetPrizeInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineGetPrizeInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineGetPrizePresenter;
import com.pelrolio.minecomponent.view.MineGetPrizeView;

/**
 * Draws once on the wheel and hands the prize won to the view; a failure is a toast.
 */
public class MineGetPrizePresenterImpl implements MineGetPrizePresenter, BaseMultiLoadedListener<MinePrizeDrawItemEntity> {
    private Context context;
    private MineGetPrizeView view;
    private MineGetPrizeInteractor interactor;

    public MineGetPrizePresenterImpl(Context context, MineGetPrizeView view) {
        this.context = context;
        this.view = view;
        interactor = new MineGetPrizeInteractorImpl(context, view, this);
    }

    @Override
    public void getPrizeDraw(String requestTag, String userId) {
        // No loading is shown, which is why none of the callbacks hide one.
        interactor.getPrizeDraw(requestTag, userId);
    }

    @Override
    public void onSuccess(int event_tag, MinePrizeDrawItemEntity data) {
        // event_tag is ignored; the drawn item goes to the view as received, even if null.
        view.getMinePrize(data);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShortToast(context, msg);
    }

    @Override
    public void onException(String msg) {
        ToastUtils.showShortToast(context, msg);
    }
}
