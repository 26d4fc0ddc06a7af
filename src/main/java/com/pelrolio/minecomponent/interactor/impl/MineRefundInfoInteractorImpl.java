/*
 * Fetches one refund's details and hands the parsed MineRefundInfoEntity to the listener given at
 * construction. refundInfo packs id, oid and refundFlag into a MineRequestRefundInfoEntity,
 * serializes it as the "data" parameter and posts it tagged with requestTag. The TypeToken makes
 * the reply parse as BaseResultEntity<MineRefundInfoEntity>. Code "1" delivers the payload with
 * tag 0, and any other code passes the server message to onError.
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
import com.pelrolio.minecomponent.entity.MineRefundInfoEntity;
import com.pelrolio.minecomponent.entity.MineRequestRefundInfoEntity;
import com.pelrolio.minecomponent.interactor.MineRefundInfoInteractor;
import com.pelrolio.minecomponent.view.MineRefundInfoView;

import java.lang.reflect.Type;

public class MineRefundInfoInteractorImpl implements MineRefundInfoInteractor {
    private MineRefundInfoView refundInfoView;
    private BaseMultiLoadedListener<MineRefundInfoEntity> listener;
    private Context context;

    public MineRefundInfoInteractorImpl(Context context, MineRefundInfoView refundInfoView, BaseMultiLoadedListener<MineRefundInfoEntity> listener) {
        this.context = context;
        this.refundInfoView = refundInfoView;
        this.listener = listener;
    }

    @Override
    public void refundInfo(final String requestTag, String id, String oid, int refundFlag) {
        // The argument order id, oid, refundFlag must match the MineRequestRefundInfoEntity
        // constructor.
        MineRequestRefundInfoEntity badgeEntity = new MineRequestRefundInfoEntity(id, oid, refundFlag);
        Type type = new TypeToken<BaseResultEntity<MineRefundInfoEntity>>() {
        }.getType();
        HttpClient httpClient = new HttpClient.Builder().tag(requestTag)
                .url("api/sp/refund/spRefund/getRefund")
                .params("data", GsonUtils.getJson(badgeEntity))
                .bodyType(3, type)
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<MineRefundInfoEntity>>() {

            @Override
            public void onFailure(String msg) {
                // HTTP errors and failures both become the generic friendly message, ignoring msg.
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onSuccess(BaseResultEntity<MineRefundInfoEntity> result) {
                if (result != null) {
                    // The payload is not null-checked, so a successful envelope with null data
                    // reaches onSuccess with null.
                    if ("1".equals(result.getCode())) {
                        listener.onSuccess(0, result.getData());
                    } else {
                        listener.onError(result.getMessage());
                    }
                } else {
                    // A null envelope is reported with the same friendly message as transport
                    // errors.
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }
        });
    }
}
