/*
 * Hashes the old and new passwords with MD5.digest and hands both digests to an interactor it
 * creates itself. It then relays the interactor's success or failure message unchanged to the
 * password view. The presenter registers itself as the callback, so results reach the view only
 * through onSuccess and onFail.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.utils.MD5;
import com.pelrolio.communitycomponent.interactor.PersonalPasswordInteractor;
import com.pelrolio.communitycomponent.interactor.impl.PersonalPasswordInteractorImpl;
import com.pelrolio.communitycomponent.listener.OnPersonalPasswordListener;
import com.pelrolio.communitycomponent.presenter.PersonalPasswordPresenter;
import com.pelrolio.communitycomponent.view.PersonalPasswordView;

public class PersonalPasswordPresenterImpl implements PersonalPasswordPresenter,OnPersonalPasswordListener {
    PersonalPasswordView view;
    PersonalPasswordInteractor interactor;

    public PersonalPasswordPresenterImpl(PersonalPasswordView view) {
        this.view = view;
        interactor = new PersonalPasswordInteractorImpl();
    }

    @Override
    public void submit(Context context, String old, String newPassword) {
        // Both values are hashed here, so the interactor receives only the digests from this
        // method.
        String oldPass = MD5.digest(old);
        String newPass = MD5.digest(newPassword);
        interactor.submit(context, oldPass, newPass, this);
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
