/*
 * Fetches the splash screen entries from "api/other/startinformation/anon/get/list" with type "1"
 * and reports back to the BaseMultiLoadedListener given to the constructor. Each request carries
 * the caller's tag and is parsed as a BaseResultEntity holding a list of SplashEntity. A success
 * goes to onSuccess with type 0, and a failed code, a transport error or a failure goes to onError
 * as a message.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.SplashEntity;
import com.pelrolio.judicial.interactor.SplashInteractor;
import com.pelrolio.judicial.view.SplashView;

import java.util.ArrayList;

public class SplashInteractorImpl implements SplashInteractor {

    /**
     * Receives every callback. It is set once in the constructor and must not be null, since the
     * callbacks call it without a check.
     */
    private BaseMultiLoadedListener<ArrayList<SplashEntity>> loadedListener = null;
    private Context context;
    private SplashView preparationsView;

    public SplashInteractorImpl(Context mContext, SplashView preparationsView, BaseMultiLoadedListener<ArrayList<SplashEntity>> listener) {
        this.context = mContext;
        this.preparationsView = preparationsView;
        this.loadedListener = listener;
    }

    @Override
    public void getData(String tag) {
        new HttpClient.Builder()
                .tag(tag)
                .url("api/other/startinformation/anon/get/list")
                .params("type", "1")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<SplashEntity>>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<SplashEntity>>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<SplashEntity>> resultEntity) {
                        // A null result calls no listener method at all, so the caller gets
                        // neither success nor error.
                        if (resultEntity != null) {
                            // Only code "1" counts as success; any other code forwards the
                            // server's message instead of the data.
                            if ("1".equals(resultEntity.getCode())) {
                                loadedListener.onSuccess(0, resultEntity.getData());
                            } else {
                                loadedListener.onError(resultEntity.getMessage());
                            }
                        }
                    }

                    // Transport errors and failures hand their message to onError.
                    @Override
                    public void onError(int errorCode, String msg) {
                        loadedListener.onError(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        loadedListener.onError(msg);
                    }
                });
    }
}
