/*
 * Passes a phone number, password and code to a registration model it creates, with itself as the
 * callback, and forwards the outcome to the register view. Both outcomes hide the loading
 * indicator before reporting, but register itself does not call showLoading.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.RegisterEntity;
import com.pelrolio.communitycomponent.interactor.RegisterModel;
import com.pelrolio.communitycomponent.interactor.impl.RegisterModelImpl;
import com.pelrolio.communitycomponent.listener.OnRegisterListener;
import com.pelrolio.communitycomponent.presenter.RegisterPresenter;
import com.pelrolio.communitycomponent.view.RegisterView;

public class RegisterPresenterImpl implements RegisterPresenter,OnRegisterListener {
   RegisterView registerView;
   RegisterModel registerModel;

    public RegisterPresenterImpl(RegisterView registerView) {
        this.registerView = registerView;
        registerModel = new RegisterModelImpl();
    }

    @Override
    public void register(Context context,String tel, String passWord, String code) {
        // The password reaches the model exactly as passed in, with no hashing in this presenter.
        registerModel.registerSubmit(context,tel,passWord,code,this);
    }

    @Override
    public void onSuccess(RegisterEntity registerEntity) {
       registerView.hideLoading();
       registerView.showSuccess(registerEntity);
    }

    @Override
    public void onFail(String msg) {
        registerView.hideLoading();
        registerView.showFail(msg);
    }
}
