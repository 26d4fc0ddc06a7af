/*
 * Handles a sign-in screen: loadData shows the loading indicator and asks the interactor, while
 * loadTask, loadShareData and share start requests without one. Results come back to this
 * presenter as an untyped listener, and onSuccess sends tags 0, 1 and 2 to getTask, getData and
 * getShareData.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.SignInEntity2024;
import com.pelrolio.judicial.entity.SignInShareEntity;
import com.pelrolio.judicial.entity.SignInTaskEntity;
import com.pelrolio.judicial.interactor.SignInInteractor;
import com.pelrolio.judicial.interactor.impl.SignInInteractorImpl;
import com.pelrolio.judicial.presenter.SignInPresenter;
import com.pelrolio.judicial.view.SignInView;

public class SignInPresenterImpl implements SignInPresenter, BaseMultiLoadedListener {

    private SignInView signInView;
    private SignInInteractor signInInteractor;
    private Context mContext;

    public SignInPresenterImpl(Context context, SignInView signInView) {
        this.mContext = context;
        this.signInView = signInView;
        this.signInInteractor = new SignInInteractorImpl(context, this);
    }

    @Override
    public void loadData(String requestTag) {
        signInView.showLoading("", true);
        signInInteractor.loadData(requestTag);
    }

    @Override
    public void loadTask(String requestTag) {
        signInInteractor.loadTask(requestTag);
    }

    @Override
    public void loadShareData(String requestTag) {
        signInInteractor.loadShareData(requestTag);
    }

    @Override
    public void share(String requestTag) {
        signInInteractor.share(requestTag);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        if (event_tag == 0) {   //签到任务
            signInView.getTask((SignInTaskEntity) data);
        } else if (event_tag == 1) { //签到
            signInView.hideLoading();
            signInView.getData((SignInEntity2024) data);
        } else if (event_tag == 2) { //分享
            signInView.getShareData((SignInShareEntity) data);
        }
    }

    @Override
    public void onError(String msg) {
        signInView.hideLoading();
        signInView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        signInView.hideLoading();
        signInView.showError(msg);
    }
}
