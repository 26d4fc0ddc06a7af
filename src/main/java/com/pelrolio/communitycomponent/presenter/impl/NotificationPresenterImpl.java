/*
 * Loads notifications for a NotificationView through a NotificationInteractorImpl, keyed by a
 * timestamp that is forwarded unchanged. The loading indicator appears only when showLoading is
 * true, but every callback hides it. A success delivers the list held in the result entity's data,
 * and errors and exceptions both show their message.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.interactor.NotificationInteractor;
import com.pelrolio.communitycomponent.interactor.impl.NotificationInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.NotificationPresenter;
import com.pelrolio.communitycomponent.view.NotificationView;

import java.util.ArrayList;

public class NotificationPresenterImpl implements NotificationPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {
    private Context mContext = null;
    private NotificationView notificationView = null;
    private NotificationInteractor notificationInteractor = null;

    public NotificationPresenterImpl(Context mContext, NotificationView notificationView) {
        this.mContext = mContext;
        this.notificationView = notificationView;
        notificationInteractor = new NotificationInteractorImpl(mContext, this, notificationView);
    }


    @Override
    public void loadData(String requestTag, boolean showLoading, long timestamp) {
        // Callers pass false to load without an indicator; the callbacks still call hideLoading.
        if (showLoading) {
            notificationView.showLoading("", true);
        }
        notificationInteractor.loadData(requestTag, timestamp);
    }

    @Override
    public void onSuccess(int event_tag, TkBaseResultEntity data) {
        notificationView.hideLoading();
        // There is no tag check, so every success must carry a list in data or the cast throws.
        ArrayList list = (ArrayList) data.getData();
        notificationView.getData(list);
    }

    @Override
    public void onError(String msg) {
        // Errors and exceptions are handled identically.
        notificationView.hideLoading();
        notificationView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        notificationView.hideLoading();
        notificationView.showError(msg);
    }

}
