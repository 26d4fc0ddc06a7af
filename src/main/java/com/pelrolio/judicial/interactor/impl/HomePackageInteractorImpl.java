/*
 * Requests the list of study-zone package entries with a POST and passes the decoded list to the
 * listener given at construction. Each loadData call starts one request labelled with the caller's
 * tag. Its callback either hands over the data under event code 0 or reports the app's friendly
 * error string, so the listener never receives server or transport messages.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.HomePackageEntity;
import com.pelrolio.judicial.interactor.HomePackageInteractor;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 学习-专区套餐
 */

public class HomePackageInteractorImpl implements HomePackageInteractor {

    private Context mContext;
    /**
     * Receives every outcome of loadData and is called without a null check, so the constructor
     * must be given a non-null listener.
     */
    private BaseMultiLoadedListener<ArrayList<HomePackageEntity>> loadedListener = null;

    public HomePackageInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<HomePackageEntity>> listener) {
        this.mContext = context;
        this.loadedListener = listener;
    }

    @Override
    public void loadData(final String requestTag) {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResultEntity<ArrayList<HomePackageEntity>>, which a class literal would lose to
        // erasure, so the response can be decoded into that shape.
        new HttpClient.Builder()
                .url("/api/other/learnpackagejump/anon/list")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<HomePackageEntity>>>() {
                }.getType())
                .tag(requestTag)
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<HomePackageEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<HomePackageEntity>> result) {
                        // Only a non-null result whose code passes CommonUtils.isSuccess counts as
                        // success; the data is not checked, so a null list can reach the listener.
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            loadedListener.onSuccess(0,result.getData());
                        } else {
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
