/*
 * Sends avatar, sex and area updates through MineUpdateInfoInteractorImpl, which is built with
 * only the context and this presenter, and routes each success by event tag to its view callback.
 * It implements the raw BaseMultiLoadedListener, so every payload arrives as Object and is cast to
 * String. None of the acquire methods shows loading, yet every callback hides it. A failure of any
 * request becomes a short toast using the constructor's context.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.interactor.MineUpdateInfoInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineUpdateInfoInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineUpdateInfoPresenter;
import com.pelrolio.minecomponent.view.MineUpdateInfoView;

import java.io.File;

/**
 * Profile edits: event 1 is the uploaded avatar url, 2 the sex and 3 the area saved.
 */
public class MineUpdateInfoPresenterImpl implements MineUpdateInfoPresenter, BaseMultiLoadedListener {
    private Context context;
    private MineUpdateInfoView view;
    private MineUpdateInfoInteractor interactor;

    public MineUpdateInfoPresenterImpl(Context context, MineUpdateInfoView view) {
        this.context = context;
        this.view = view;
        interactor = new MineUpdateInfoInteractorImpl(context, this);
    }

    @Override
    public void acquireIcon(Context context, File file) {
        // The method's context goes to the interactor; the field context is used only for toasts.
        interactor.acquireIcon(context, file);
    }

    @Override
    public void acquireSex(Context context, String sex) {
        interactor.acquireSex(context, sex);
    }

    @Override
    public void acquireArea(Context context, String province, String city, String county) {
        interactor.acquireArea(context, province, city, county);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // Hidden for every tag, even one outside 1 to 3, which then changes nothing else.
        view.hideLoading();
        switch (event_tag) {
            case 1:
                // Each handled tag expects a String payload; any other type throws
                // ClassCastException at the cast.
                view.onSuccessIcon((String) data);
                break;
            case 2:
                view.onSuccessSex((String) data);
                break;
            case 3:
                view.onSuccessArea((String) data);
                break;
        }
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        ToastUtils.showShortToast(context, msg);
    }

    @Override
    public void onException(String msg) {
        view.hideLoading();
        ToastUtils.showShortToast(context, msg);
    }
}
