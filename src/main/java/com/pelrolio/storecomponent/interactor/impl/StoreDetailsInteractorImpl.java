/*
 * Loads one commodity's details from the getProductById endpoint and reports the result to the
 * listener with event tag 0. getStoreDetails uses params_tag to choose which parameter carries the
 * id. Both branches post to the same URL and handle the reply the same way, so only the parameter
 * name differs.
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
import com.pelrolio.storecomponent.interactor.StoreDetailsInteractor;
import com.pelrolio.storecomponent.view.StoreDetailsView;

/**
 * 加载商品详情
 */
public class StoreDetailsInteractorImpl implements StoreDetailsInteractor {
    private StoreDetailsView storeDetailsView;
    private Context context;
    private BaseMultiLoadedListener<com.pelrolio.app.entity.storeentity.StoreCommodityEntity> loadedListener;

    public StoreDetailsInteractorImpl(Context context, StoreDetailsView storeDetailsView, BaseMultiLoadedListener<com.pelrolio.app.entity.storeentity.StoreCommodityEntity> loadedListener) {
        this.context = context;
        this.storeDetailsView = storeDetailsView;
        this.loadedListener = loadedListener;
    }

    /**
     * When params_tag is exactly "teacher_id", the id is sent as writerId. Any other value, null
     * included, sends it as id. For example, ("abc", "teacher_id") posts writerId=abc, while
     * ("abc", "detail") posts id=abc.
     */
    @Override
    public void getStoreDetails(String request_tag, String id, String params_tag) {
        if ("teacher_id".equals(params_tag)) {
            new HttpClient.Builder()
                    .tag(request_tag)
                    .url("api/sp/product/spProduct/anon/getProductById")
                    .params("writerId", id)
                    .bodyType(3, new TypeToken<BaseResultEntity<com.pelrolio.app.entity.storeentity.StoreCommodityEntity>>() {
                    }.getType())
                    .build()
                    .post(context, new OnResultListener<BaseResultEntity<com.pelrolio.app.entity.storeentity.StoreCommodityEntity>>() {
                        @Override
                        public void onSuccess(BaseResultEntity<com.pelrolio.app.entity.storeentity.StoreCommodityEntity> result) {
                            if (result != null) {
                                // Code "1" passes the data through unchecked, so a null entity can
                                // reach onSuccess. Any other code forwards the server's message.
                                if ("1".equals(result.getCode())) {
                                    loadedListener.onSuccess(0, result.getData());
                                } else {
                                    loadedListener.onError(result.getMessage());
                                }
                            } else {
                                // A null parsed reply and both HTTP error callbacks report the
                                // same friendly message, so the listener cannot tell them apart.
                                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                            }

                        }

                        @Override
                        public void onError(int responseCode, String msg) {
                            loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                        }
                    });
        } else {
            String id_request = id + "";
            // In this branch the id is joined with an empty string before it is sent, so a null id
            // goes out as the text "null".
            new HttpClient.Builder()
                    .tag(request_tag)
                    .url("api/sp/product/spProduct/anon/getProductById")
                    .params("id", id + "")
                    .bodyType(3, new TypeToken<BaseResultEntity<com.pelrolio.app.entity.storeentity.StoreCommodityEntity>>() {
                    }.getType())
                    .build()
                    .post(context, new OnResultListener<BaseResultEntity<com.pelrolio.app.entity.storeentity.StoreCommodityEntity>>() {
                        @Override
                        public void onSuccess(BaseResultEntity<com.pelrolio.app.entity.storeentity.StoreCommodityEntity> result) {
                            if (result != null) {
                                if ("1".equals(result.getCode())) {
                                    // Same handling as the writerId branch: code "1" goes to
                                    // onSuccess with tag 0, and other codes forward the server's
                                    // message.
                                    loadedListener.onSuccess(0, result.getData());
                                } else {
                                    loadedListener.onError(result.getMessage());
                                }
                            } else {
                                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                            }

                        }

                        @Override
                        public void onError(int responseCode, String msg) {
                            // Errors and failures again collapse into the friendly message, with
                            // responseCode and msg unused.
                            loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                        }
                    });
        }
    }

}
