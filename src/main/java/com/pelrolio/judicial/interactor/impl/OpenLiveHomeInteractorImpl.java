/*
 * Loads the two parts of the live home screen: the list of live-type tabs and the banner images.
 * Tabs go to the BaseMultiLoadedListener with code 0, while banners skip the listener and go
 * straight to OpenLiveHomeView.getBannerData, so the two results reach different receivers.
 * Neither request sends a JSON "data" body: the tab request has no parameters and the banner
 * request sends only appType. The tab request forwards the server's message for a failing code,
 * while every banner failure hands the request tag to listener.onError.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.BannerEntity;
import com.pelrolio.judicial.entity.OpenLiveTabEntity;
import com.pelrolio.judicial.interactor.OpenLiveHomeInteractor;
import com.pelrolio.judicial.view.OpenLiveHomeView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class OpenLiveHomeInteractorImpl implements OpenLiveHomeInteractor{
    /**
     * Receives the tab list and every error, including errors from the banner request.
     */
    private BaseMultiLoadedListener<ArrayList<OpenLiveTabEntity>> listener;
    private Context context;
    /**
     * Receives banner data directly on success and is not told about banner failures.
     */
    private OpenLiveHomeView openLiveHomeView;

    public OpenLiveHomeInteractorImpl(Context context, OpenLiveHomeView openLiveHomeView, BaseMultiLoadedListener<ArrayList<OpenLiveTabEntity>> listener) {
        this.context = context;
        this.openLiveHomeView = openLiveHomeView;
        this.listener = listener;
    }

    @Override
    public void loadTabData(String tag) {
        new HttpClient.Builder().tag(tag)
                .url("api/other/examlivebroadcast/anon/v2/mobile/liveType")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<OpenLiveTabEntity>>>() {
                }.getType()).build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<OpenLiveTabEntity>>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<OpenLiveTabEntity>> arrayListBaseResultEntity) {
                        if (arrayListBaseResultEntity != null) {
                            // A parsed response with a failing code passes the server's own
                            // message to the listener. Only null results and transport failures
                            // use the friendly resource.
                            if (CommonUtils.isSuccess(arrayListBaseResultEntity.getCode())) {
                                listener.onSuccess(0, arrayListBaseResultEntity.getData());
                            } else {
                                listener.onError(arrayListBaseResultEntity.getMessage());
                            }
                        } else {
                            listener.onError(context.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int i, String s) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });

    }

    @Override
    public void loadBannerData(final String tag) {

        // The only parameter is the platform value "ANDROID", sent as a plain form value rather
        // than as a serialized entity.
        new HttpClient.Builder().tag(tag)
                .url("api/other/examLiveBroadcastImg/anon/BroadcastImg")
                .params("appType", "ANDROID")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<BannerEntity>>>() {

                }.getType()).build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<BannerEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<BannerEntity>> arrayListBaseResultEntity) {
                        if (arrayListBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(arrayListBaseResultEntity.getCode())) {
                                // Success bypasses the listener and its code numbering entirely.
                                openLiveHomeView.getBannerData(arrayListBaseResultEntity.getData());
                            } else {
                                listener.onError(tag);
                            }
                        } else {
                            listener.onError(tag);
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        listener.onError(tag);
                    }

                    @Override
                    public void onError(int i, String s) {
                        listener.onError(tag);
                    }
                });

    }

}
