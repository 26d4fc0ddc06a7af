/*
 * Loads store products for one teacher id. getRefreshCommodity posts the id as the writerId
 * parameter and maps the response onto the loaded listener. Only a result code equal to the string
 * "1" counts as success and delivers the data; any other code forwards the server message. A null
 * body, a network failure and an error callback all report the same friendly error string.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.interactor.StoreCommodityForTeacherIdInteractor;
import com.pelrolio.mediacomponent.view.StoreCommodityForTeacherIdView;

public class StoreCommodityForTeacherIdInteractorImpl implements StoreCommodityForTeacherIdInteractor {
    private Context context;
    private StoreCommodityForTeacherIdView commodityForTeacherIdView;
    private BaseMultiLoadedListener<StoreCommodityEntity> loadedListener;

    public StoreCommodityForTeacherIdInteractorImpl(Context context, StoreCommodityForTeacherIdView commodityForTeacherIdView, BaseMultiLoadedListener<StoreCommodityEntity> loadedListener) {
        this.context = context;
        this.commodityForTeacherIdView = commodityForTeacherIdView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getRefreshCommodity(String requestTag, String teacherId) {
        // The id is sent directly as a form parameter rather than inside a JSON "data" entity, as
        // the other two interactors do.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/sp/product/spProduct/anon/getProductById")
                .params("writerId", teacherId)
                .bodyType(3, new TypeToken<BaseResultEntity<StoreCommodityEntity>>() {
                }.getType())
                .build().post(context, new OnResultListener<BaseResultEntity<StoreCommodityEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreCommodityEntity> t) {
                if (t != null) {
                    // Putting the literal first avoids a NullPointerException when the code is
                    // null; a null code then falls to the error branch with the server message.
                    if ("1".equals(t.getCode())) {
                        loadedListener.onSuccess(0, t.getData());
                    } else {
                        loadedListener.onError(t.getMessage());
                    }
                } else {
                    // A null body uses the friendly error string here, not the empty-data message
                    // used by the other interactors.
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String errMsg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String msg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
