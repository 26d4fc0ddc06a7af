/*
 * Submits a prize exchange. All recipient and prize fields are gathered into one
 * MineConfirmationExchangeEntity, sent as JSON in the data param, and the parsed
 * MineLotteryExchageResuleEntity is handed to the listener. The constructor stores the context and
 * listener that the reply callback uses later. Each reply produces exactly one listener call:
 * onSuccess with id 0 when the code is "1", otherwise onError with either the server's message or
 * a shared string resource.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineConfirmationExchangeEntity;
import com.pelrolio.minecomponent.entity.MineLotteryExchageResuleEntity;
import com.pelrolio.minecomponent.interactor.MineConversionInteractor;
import com.pelrolio.minecomponent.view.MineConversionView;

/**
 * 奖品兑换接口调用
 */
public class MineConversionInteractorImpl implements MineConversionInteractor {
    private Context context;
    private MineConversionView conversionView;
    /**
     * Named listener here even though the constructor parameter is loadedListener. Every callback
     * below reports through this field.
     */
    private BaseMultiLoadedListener<MineLotteryExchageResuleEntity> listener;

    public MineConversionInteractorImpl(Context context, MineConversionView conversionView, BaseMultiLoadedListener<MineLotteryExchageResuleEntity> loadedListener) {
        this.context = context;
        this.conversionView = conversionView;
        this.listener = loadedListener;
    }

    /**
     * The fifteen values after url are passed by position, in the same order, to the entity
     * constructor below. All of them are Strings, so a reordering still compiles but sends values
     * under the wrong field names.
     */
    @Override
    public void conversionResult(String url, String userId, String userName, String phone, String sex, String
            weight, String height, String province, String city, String country, String address, String prizeId,
                                 String prizeName, String type, String ifPrizeId, String couponId) {
        String logMsg = "prizeName:"+prizeName+" prizeId:"+prizeId
                +" type:"+type+" ifPrizeId:"+ifPrizeId+" couponId:"+couponId;
        MineConfirmationExchangeEntity confirmationExchangeEntity = new MineConfirmationExchangeEntity(userId, userName, phone, sex, weight, height, province, city, country, address, prizeId, prizeName, type, ifPrizeId, couponId);
        // The url argument serves only as the request tag; the endpoint path is fixed.
        new HttpClient.Builder()
                .tag(url)
                .url("api/center/myPraise/MY_30")
                .params("data", GsonUtils.getJson(confirmationExchangeEntity)).
                bodyType(3, new TypeToken<BaseResultEntity<MineLotteryExchageResuleEntity>>() {
                }.getType()).build()
                .post(context, new OnResultListener<BaseResultEntity<MineLotteryExchageResuleEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineLotteryExchageResuleEntity> result) {
                        if (result != null) {
                            // Success here is the literal code "1", not CommonUtils.isSuccess, so
                            // a null code counts as failure and its message is forwarded.
                            if ("1".equals(result.getCode())) {
                                // getData may be null even when the code is "1", and it is passed
                                // on unchanged.
                                MineLotteryExchageResuleEntity resuleEntity = result.getData();
                                listener.onSuccess(0, resuleEntity);
                            } else {
                                listener.onError(result.getMessage());
                            }
                        } else {
                            // A null parsed body reports the shared empty-message string.
                            listener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Both transport callbacks ignore code and msg and report the same
                        // friendly error string.
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Same handling as onError, so the listener cannot tell the two transport
                        // outcomes apart.
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
