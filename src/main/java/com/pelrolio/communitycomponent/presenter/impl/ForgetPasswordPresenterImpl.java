/*
 * Submits a password reset: the new password is digested with MD5 before it reaches the
 * interactor, and the interactor's success or failure message is passed to the view unchanged.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.utils.MD5;
import com.pelrolio.communitycomponent.interactor.ForgetPasswordInteractor;
import com.pelrolio.communitycomponent.interactor.impl.ForgetPasswordInteractorImpl;
import com.pelrolio.communitycomponent.listener.OnForgetPasswordListener;
import com.pelrolio.communitycomponent.presenter.ForgetPasswordPresenter;
import com.pelrolio.communitycomponent.view.ForgetPasswordView;

public class ForgetPasswordPresenterImpl implements ForgetPasswordPresenter,OnForgetPasswordListener {
    ForgetPasswordView view;
    ForgetPasswordInteractor interactor;
    public ForgetPasswordPresenterImpl(ForgetPasswordView view) {
        this.view=view;
        // The interactor is created without a listener; this presenter is passed to it on each
        // submit call instead.
        interactor=new ForgetPasswordInteractorImpl();
    }

    @Override
    public void submit(Context context,String phone, String code, String newPassword) {
        // Only the digest, not the raw password, is handed to the interactor.
        String s = MD5.digest(newPassword);
        interactor.submit(context,phone,code,s,this);

    }

    @Override
    public void onSuccess(String msg) {
        view.onSuccess(msg);
    }

    @Override
    public void onFail(String msg) {
        view.onFail(msg);
    }
}
