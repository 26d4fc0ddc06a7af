/*
 * Loads one page of commodities of a given type and reports it to the listener. loadData posts the
 * type id, the page number and a fixed page size. The callback maps the reply to one onSuccess or
 * onError call and hands back the caller's event_tag, so the caller can tell which request the
 * list answers.
 */
package com.pelrolio.storecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.interactor.StoreCommodityListInteractor;
import com.pelrolio.storecomponent.view.StoreCommodityListView;

import java.util.ArrayList;

/**
 * 加载商品列表
 */
public class StoreCommodityListInteractorImpl implements StoreCommodityListInteractor {
    private Context mContext;
    private StoreCommodityListView storeCommodityListView;
    private BaseMultiLoadedListener<ArrayList<StoreCommodityEntity>> loadedListener = null;

    public StoreCommodityListInteractorImpl(
            Context mContext,
            BaseMultiLoadedListener<ArrayList<StoreCommodityEntity>> loadedListener,
            StoreCommodityListView storeCommodityListView) {
        this.mContext = mContext;
        this.loadedListener = loadedListener;
        this.storeCommodityListView = storeCommodityListView;
    }

    /**
     * pageNum is sent as text, so 2 becomes "2", and pageSize is fixed at "10" on every call.
     */
    @Override
    public void loadData(String request_tag, final int event_tag, String type, int pageNum) {
        new HttpClient.Builder()
                .url("api/sp/product/spProduct/anon/getProductList")
                .tag(request_tag)
                .params("typeId", type)
                .params("pageNum", pageNum + "")
                .params("pageSize", "10")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<StoreCommodityEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<StoreCommodityEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<StoreCommodityEntity>> result) {
                        if (result != null) {
                            if ("1".equals(result.getCode())) {
                                // On code "1" the data is passed on without a check, so a null or
                                // empty list can reach onSuccess and the caller has to handle
                                // both.
                                loadedListener.onSuccess(event_tag, result.getData());
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null reply reports the empty-content string rather than the
                            // friendly error used for HTTP errors and failures, so the two cases
                            // show different messages.
                            loadedListener.onError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int responseCode, String msg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
