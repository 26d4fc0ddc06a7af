/*
 * Forwards a screen's requests for the user's own questions and answers to an
 * InteractInteractorImpl, registering itself as the result listener. The ShareView given to the
 * constructor is kept in a field.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.interactor.InteractInteractor;
import com.pelrolio.communitycomponent.interactor.impl.InteractInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.InteractPresenter;
import com.pelrolio.communitycomponent.view.ShareView;

public class InteractPresenterImpl implements InteractPresenter, BaseMultiLoadedListener {
    InteractInteractor interactor;
    ShareView view;

    public InteractPresenterImpl(ShareView view) {
        this.view = view;
        this.interactor = new InteractInteractorImpl();
    }

    @Override
    public void myQuestion(Context context, int postId, boolean refesh) {
        interactor.myQuestion(context, postId, refesh, this);
    }

    @Override
    public void myAnswer(Context context, int postId, boolean refesh) {
        interactor.myAnswer(context, postId, refesh, this);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onException(String msg) {

    }
}
