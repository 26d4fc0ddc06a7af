/*
 * Connects a CCLoginView to a CCLoginInteractorImpl. It creates the interactor with itself as the
 * result listener, forwards getCCLoginData calls to it, and passes any non-null LiveLoginEntity
 * from onSuccess on to the view. Errors and exceptions reported to it do not reach the view.
 */
package com.pelrolio.app.cclogin;

import android.content.Context;

import com.pelrolio.app.entity.live.LiveLoginEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;

/**
 * Describe:直播登录
 */

public class CCLoginPresenterImpl implements CCLoginPresenter, BaseMultiLoadedListener<LiveLoginEntity> {
    private CCLoginInteractor ccLoginInteractor;
    private CCLoginView ccLoginView;
    private Context mContext;

    public CCLoginPresenterImpl(Context context, CCLoginView ccLoginView) {
        mContext = context;
        this.ccLoginView = ccLoginView;
        ccLoginInteractor = new CCLoginInteractorImpl(context, this);
    }

    @Override
    public void getCCLoginData(String requestTag, String liveId, String lineType) {
        ccLoginInteractor.getCCLoginData(requestTag, liveId, lineType);
    }

    @Override
    public void onSuccess(int event_tag, LiveLoginEntity data) {
        // The event tag is not checked; a null entity is dropped.
        if (data != null) {
            ccLoginView.getCCLoginData(data);
        }
    }

    @Override
    public void onError(String msg) {
        String s = "onError: " + msg;
    }

    @Override
    public void onException(String msg) {
        String s = "onException: " + msg;
    }
}
