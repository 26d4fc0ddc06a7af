/*
 * Loads and removes entries of a detail screen through an interactor. The showLoading field
 * records which kind of request was started last: loadData sets it and shows the indicator, while
 * remove clears it and shows nothing. Callbacks read the flag to decide whether to hide the
 * indicator, and whether a failure goes to the view's error display or to a short toast. The
 * untyped listener receives the raw payload, which onSuccess casts according to the tag.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.RequestRememberDetailEntity;
import com.pelrolio.communitycomponent.interactor.RememberBookDetailInteractor;
import com.pelrolio.communitycomponent.interactor.impl.RememberBookDetailInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.RememberBookDetailPresenter;
import com.pelrolio.communitycomponent.view.RememberBookDetailView;
import com.pelrolio.library.utils.ToastUtils;

import java.util.ArrayList;

public class RememberBookDetailPresenterImpl implements RememberBookDetailPresenter, BaseMultiLoadedListener {

    private Context mContext = null;
    private RememberBookDetailView rememberBookDetailView;
    private RememberBookDetailInteractor rememberBookDetailInteractor;
    /**
     * Shared by all requests and set by the most recent call. If a remove starts before a load
     * answers, the load's callback is then handled as a remove: the indicator stays up and errors
     * go to a toast.
     */
    private boolean showLoading = false;

    public RememberBookDetailPresenterImpl(Context context, RememberBookDetailView rememberBookDetailView) {
        this.mContext = context;
        this.rememberBookDetailView = rememberBookDetailView;
        rememberBookDetailInteractor = new RememberBookDetailInteractorImpl(context, this);
    }

    @Override
    public void loadData(String requestTag, RequestRememberDetailEntity entity) {
        showLoading = true;
        rememberBookDetailView.showLoading("", true);
        rememberBookDetailInteractor.loadData(requestTag, entity);
    }

    @Override
    public void remove(String requestTag, String materialId, String collectionId) {
        showLoading = false;
        rememberBookDetailInteractor.remove(requestTag, materialId, collectionId);
    }

    @Override
    public void onSuccess(int addOrDel, Object o) {
        if (showLoading) {
            rememberBookDetailView.hideLoading();
        }
        // Tag 0 carries a list for getData and tag 1 a String for removeSuccess. Other tags are
        // ignored once the indicator is handled.
        if (addOrDel == 0) {
            ArrayList data = (ArrayList) o;
            rememberBookDetailView.getData(data);
        } else if (addOrDel == 1) {
            String data = (String) o;
            rememberBookDetailView.removeSuccess(data);
        }
    }

    @Override
    public void onError(String msg) {
        if (showLoading) {
            rememberBookDetailView.hideLoading();
            rememberBookDetailView.showError(msg);
        } else {
            ToastUtils.showShortToast(mContext, msg);
        }
    }

    @Override
    public void onException(String msg) {
        if (showLoading) {
            rememberBookDetailView.hideLoading();
            rememberBookDetailView.showError(msg);
        } else {
            ToastUtils.showShortToast(mContext, msg);
        }
    }

}
