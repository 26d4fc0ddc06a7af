/*
 * Requests a download list for an id, class id and law id, and forwards it to the download view.
 * The listener type is raw, so onSuccess receives an Object and dispatches on event_tag. Only tag
 * 1 is delivered, as an unchecked ArrayList, and any other tag is dropped.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.interactor.MineDownloadInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineDownloadInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineDownloadPresenter;
import com.pelrolio.minecomponent.view.MineDownLoadView;

import java.util.ArrayList;

public class MineDownloadPresenterImpl implements MineDownloadPresenter, BaseMultiLoadedListener {
    private MineDownloadInteractor interactor;
    Context context;
    MineDownLoadView view;
    public MineDownloadPresenterImpl(Context context, MineDownLoadView view) {
        this.context=context;
        this.view=view;
        // Only the context and this presenter go to the interactor, so the view is updated only
        // from this class's callbacks.
        interactor=new MineDownloadInteractorImpl(context,this);
    }

    @Override
    public void requestDownloadList(Context context, String id, String classId, String lawId) {
        // The context argument is passed on here, not the field stored by the constructor.
        interactor.requestDownloadList(context, id,classId,lawId);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        switch (event_tag) {
            case 1:
                view.getDownloadList((ArrayList) data);
                break;
            default:
                break;
        }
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
