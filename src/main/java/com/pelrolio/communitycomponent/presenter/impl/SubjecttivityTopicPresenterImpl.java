/*
 * Requests subjective topics and topic ids through an interactor and forwards the results to a
 * FragmentTestView. The interactor is created without a context, so each call passes the caller's
 * context along with this presenter as the listener.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.interactor.SubjecttivityTopicInteractor;
import com.pelrolio.communitycomponent.interactor.impl.SubjecttivityTopicInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.SubjecttivityTopicPresenter;
import com.pelrolio.communitycomponent.view.FragmentTestView;

public class SubjecttivityTopicPresenterImpl implements SubjecttivityTopicPresenter, BaseMultiLoadedListener {
    SubjecttivityTopicInteractor interactor;
    FragmentTestView view;
    public SubjecttivityTopicPresenterImpl(FragmentTestView view) {
        this.view = view;
        interactor = new SubjecttivityTopicInteractorImpl();
    }

    /**
     * 获取主观题
     * @param context
     */
    @Override
    public void getSubjectivityTopic(Context context) {
        // TextUtils.isEmpty is true for both a null and an empty user id, so either one sends the
        // request down the not-logged-in path.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            interactor.getSubjectivityTopicNoLogin(context, this);
        } else {
            interactor.getSubjectivityTopicLogin(context, this);
        }
    }

    /**
     * 获取主观题id
     * @param context
     */
    @Override
    public void getTopicId(Context context,String cate) {
        interactor.getSubjectTopicId(context,cate, this);
    }

    @Override
    public void onSuccess(int eventTag, Object object) {
        // results with tag 3 are not forwarded to the view
        if (eventTag == 3) {
            return;
        }
            // The listener is raw, so the payload arrives as Object and is cast to
            // TkBaseResultEntity; every other tag reaches the view together with its number.
            view.onSuccessTopic(eventTag,(TkBaseResultEntity) object);

    }

    @Override
    public void onError(String error) {
        // Errors and exceptions go to separate view methods.
        view.onFail(error);
    }

    @Override
    public void onException(String error) {

        view.onException(error);

    }
}
