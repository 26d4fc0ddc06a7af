/*
 * Fetches order payment parameters for a pay view. getOrderInfo shows a loading message and
 * delegates to an interactor that reports back to this presenter. onSuccess passes the
 * StorePayParamsEntity to the view, while onError and onException show the message as a short
 * toast. Every result path hides the loading indicator first.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StorePayParamsEntity;
import com.pelrolio.storecomponent.interactor.StoreChannelPayInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreChannelPayInteractorImpl;
import com.pelrolio.storecomponent.presenter.StoreChannelPayPresenter;
import com.pelrolio.storecomponent.view.StoreChannelPayView;

public class StoreChannelPayPresenterImpl implements StoreChannelPayPresenter, BaseMultiLoadedListener<StorePayParamsEntity> {
    private StoreChannelPayView channelPayView;

    private StoreChannelPayInteractor channelPayInteractor;
    private Context context;

    public StoreChannelPayPresenterImpl(Context context, StoreChannelPayView channelPayView) {
        this.context = context;
        this.channelPayView = channelPayView;
        // The interactor gets this presenter as its listener, which is how the callbacks below are
        // reached.
        this.channelPayInteractor = new StoreChannelPayInteractorImpl(context, channelPayView, this);
    }

    @Override
    public void getOrderInfo(String eventTag, String type, String orderId) {
        channelPayView.showLoading(context.getString(R.string.common_loading_message), false);
        channelPayInteractor.getOrderInfo(eventTag, type, orderId);
    }

    @Override
    public void onSuccess(int event_tag, StorePayParamsEntity data) {
        // event_tag is not read, so every successful load goes to the same getOrder call.
        channelPayView.hideLoading();
        channelPayView.getOrder(data);
    }

    @Override
    public void onError(String msg) {
        channelPayView.hideLoading();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onException(String msg) {
        channelPayView.hideLoading();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
