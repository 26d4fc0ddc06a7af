/*
 * Loads mock-test data for a MockTestView through a MockTestInteractorImpl, which receives this
 * presenter as its listener and the view. loadData shows a loading indicator and starts the
 * request. Every callback hides the indicator. For event tag 0 the view receives both the list
 * from the result's data and the result message as tips.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.interactor.MockTestInteractor;
import com.pelrolio.communitycomponent.interactor.impl.MockTestInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.MockTestPresenter;
import com.pelrolio.communitycomponent.view.MockTestView;

import java.util.ArrayList;

public class MockTestPresenterImpl implements MockTestPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {
    private Context mContext = null;
    private MockTestView mockTestView = null;
    private MockTestInteractor mockTestInteractor = null;

    public MockTestPresenterImpl(Context mContext, MockTestView mockTestView) {
        this.mContext = mContext;
        this.mockTestView = mockTestView;
        mockTestInteractor = new MockTestInteractorImpl(mContext, this, this.mockTestView);
    }

    @Override
    public void loadTips(String requestTag) {
    }

    @Override
    public void loadData(String requestTag) {
        // The indicator is shown before the request so a quick callback hides it afterwards rather
        // than before.
        mockTestView.showLoading("", true);
        mockTestInteractor.loadData(requestTag);
    }

    @Override
    public void onSuccess(int event_tag, TkBaseResultEntity data) {
        // The indicator is hidden before the tag check, so it is cleared for any tag; only tag 0
        // delivers content.
        mockTestView.hideLoading();
        if (event_tag == 0) {
            // The data must be a list for tag 0. The tips come from the same response's result
            // message, not from a separate request.
            mockTestView.getData((ArrayList) data.getData());
            mockTestView.getTips(data.getResultMsg());
        }
    }

    @Override
    public void onError(String msg) {
        // Errors and exceptions are handled identically.
        mockTestView.hideLoading();
        mockTestView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mockTestView.hideLoading();
        mockTestView.showError(msg);
    }

}
