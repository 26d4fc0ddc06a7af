/*
 * Sits between MineConversionView and MineConversionInteractorImpl, which is given the view and
 * reports back through this object as its listener. conversionResult shows the common loading
 * message and hands all sixteen strings to the interactor unchanged. On success the server result
 * is paired with the prize held since construction. An error or exception hides the loading and
 * shows the message as a short toast, and the view gets no other call.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineLotteryExchageResuleEntity;
import com.pelrolio.minecomponent.entity.MinePrizeEntity;
import com.pelrolio.minecomponent.interactor.MineConversionInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineConversionInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineConversionPresenter;
import com.pelrolio.minecomponent.view.MineConversionView;

/**
 * Exchanges points for a prize. The prize being exchanged is handed back to the view with the result.
 */
public class MineConversionPresenterImpl implements MineConversionPresenter, BaseMultiLoadedListener<MineLotteryExchageResuleEntity> {
    private Context context;
    private MineConversionView view;
    /**
     * Never sent with the request; it is only handed back in onSuccess, so it stays the same for
     * every conversionResult made by this presenter.
     */
    private MinePrizeEntity prizeEntity;
    private MineConversionInteractor interactor;

    public MineConversionPresenterImpl(Context context, MineConversionView view, MinePrizeEntity prizeEntity) {
        this.context = context;
        this.view = view;
        this.prizeEntity = prizeEntity;
        interactor = new MineConversionInteractorImpl(context, view, this);
    }

    @Override
    public void conversionResult(String url, String userId, String userName, String phone, String sex, String weight, String height, String province, String city, String country, String address, String prizeId, String prizeName, String type, String ifPrizeId, String couponId) {
        view.showLoading(context.getString(R.string.common_loading_message), true);
        interactor.conversionResult(url, userId, userName, phone, sex, weight, height, province, city, country, address, prizeId, prizeName, type, ifPrizeId, couponId);
    }

    @Override
    public void onSuccess(int event_tag, MineLotteryExchageResuleEntity data) {
        view.hideLoading();
        // event_tag is not read, since this presenter issues one kind of request.
        view.getMineConversion(data, prizeEntity);
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        ToastUtils.showShortToast(context, msg);
    }

    @Override
    public void onException(String msg) {
        view.hideLoading();
        ToastUtils.showShortToast(context, msg);
    }
}
