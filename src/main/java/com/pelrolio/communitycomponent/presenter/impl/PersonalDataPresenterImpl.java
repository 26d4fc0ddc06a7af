/*
 * Connects a personal-data screen to its interactor. Requests for user info, the avatar upload and
 * the sex change pass the caller's context and this presenter as listener to the interactor. The
 * success and failure callbacks then forward their values to the view unchanged.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.UserInfoEntity;
import com.pelrolio.communitycomponent.interactor.PersonalDataInteractor;
import com.pelrolio.communitycomponent.interactor.impl.PersonalDataInteractorImpl;
import com.pelrolio.communitycomponent.listener.OnPersonalDataListener;
import com.pelrolio.communitycomponent.presenter.PersonalDataPresenter;
import com.pelrolio.communitycomponent.view.PersonalDataView;

import java.io.File;

public class PersonalDataPresenterImpl implements PersonalDataPresenter, OnPersonalDataListener {
    PersonalDataView view;
    /**
     * The interactor takes no constructor arguments and gets its context and listener with each
     * call.
     */
    PersonalDataInteractor interactor;

    public PersonalDataPresenterImpl(PersonalDataView view) {
        this.view = view;
        interactor = new PersonalDataInteractorImpl();
    }

    @Override
    public void getUserInfo(Context context) {
        // This presenter is the listener, so the result comes back through onSuccessInfo or
        // onFail.
        interactor.getUserInfo(context, this);
    }

    @Override
    public void IconSubmit(Context context, File imgFile) {
        // The image file is passed through without any check for existence or null. A successful
        // upload returns a file path through onSuccessIcon.
        interactor.IconSubmit(context, imgFile, this);
    }

    @Override
    public void SexSubmit(Context context, String sex) {
        interactor.SexSubmit(context, sex, this);

    }

    @Override
    public void AreaSubmit(Context context, String area) {

    }

    @Override
    public void onSuccessInfo(UserInfoEntity info) {
        // The info object goes to the view as received.
        view.onSuccessInfo(info);
    }

    @Override
    public void onSuccessIcon(String filePath) {
        view.onSuccessIcon(filePath);
    }

    @Override
    public void onSuccessSex(String sex) {
        view.onSuccessSex(sex);
    }

    @Override
    public void onSuccessArea(String sex) {

    }

    @Override
    public void onFail(String msg) {
        // All requests share this single failure callback, so the message alone must say which one
        // failed.
        view.onFail(msg);
    }
}
