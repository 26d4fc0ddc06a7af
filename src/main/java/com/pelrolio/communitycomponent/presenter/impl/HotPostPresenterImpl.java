/*
 * Relays forwarding and posting requests from a ShareView screen to a HotPostInteractorImpl,
 * passing itself as the callback so results come back here. Successful results go to the view's
 * onSuccess together with their event tag, so the view tells the two requests apart by that tag.
 * Error messages go to onFail and exception messages to onError.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.interactor.HotPostInteractor;
import com.pelrolio.communitycomponent.interactor.impl.HotPostInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.HotPostPresenter;
import com.pelrolio.communitycomponent.view.ShareView;

public class HotPostPresenterImpl implements HotPostPresenter, BaseMultiLoadedListener {

    HotPostInteractor interactor;
    ShareView view;

    public HotPostPresenterImpl(ShareView view) {
        this.view = view;
        this.interactor = new HotPostInteractorImpl();
    }

    @Override
    public void hotPost(Context context, String resourceId, String forwardNumAdd) {
        interactor.hotPost(context, resourceId, forwardNumAdd, this);
    }

    @Override
    public void issuePost(Context context, String questionId, String question, String kPoint, String nickName, String lawId, String content, long postDate, String type) {
        interactor.issuePost(context, questionId, question, kPoint, nickName, lawId, content, postDate, type, this);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        if (event_tag == 1) {
            this.view.onSuccess(event_tag, data);
        } else {
            this.view.onSuccess(event_tag, data);
        }

    }

    @Override
    public void onError(String msg) {
        this.view.onFail(msg);

    }

    @Override
    public void onException(String msg) {
        this.view.onError(msg);
    }
}
