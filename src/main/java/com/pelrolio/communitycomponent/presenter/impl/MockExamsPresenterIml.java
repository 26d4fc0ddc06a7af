/*
 * Fetches subjective and objective mock-exam lists through a MockExamsInteractorIml that reports
 * to this presenter. Each result is handed to a TkMockExamsView as a MockListEntity. Both list
 * requests share one onSuccess and the event tag is ignored, so the view receives either list
 * through the same getMockExamsListData call. Errors and exceptions both become view.onError.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.MockListEntity;
import com.pelrolio.communitycomponent.interactor.MockExamsInteractor;
import com.pelrolio.communitycomponent.interactor.impl.MockExamsInteractorIml;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.MockExamsPresenter;
import com.pelrolio.communitycomponent.view.TkMockExamsView;

/**
 * 模拟考试
 */

public class MockExamsPresenterIml implements MockExamsPresenter, BaseMultiLoadedListener {

    private MockExamsInteractor interactor;
    private TkMockExamsView mockExamsView;

    public MockExamsPresenterIml(Context context, TkMockExamsView mockExamsView) {

        // The interactor keeps the context and this listener, so the request methods below need no
        // arguments.
        interactor = new MockExamsInteractorIml(context, this);
        this.mockExamsView = mockExamsView;
    }

    /**
     * 主观题列表
     */
    @Override
    public void getSubjectiveListData() {
        interactor.getSubjectiveListData();
    }

    /**
     * 客观题列表
     */
    @Override
    public void getObjectiveListData() {
        interactor.getObjectiveListData();
    }


    @Override
    public void onSuccess(int event_tag, Object data) {
        // This is an unchecked cast: any success data that is not a MockListEntity throws a
        // ClassCastException here.
        MockListEntity entity = (MockListEntity) data;
        mockExamsView.getMockExamsListData(entity);
    }

    @Override
    public void onError(String msg) {
        // Error and exception messages reach the view through the same method.
        mockExamsView.onError(msg);
    }

    @Override
    public void onException(String msg) {
        mockExamsView.onError(msg);
    }
}
