/*
 * Loads one page of live broadcasts of a given type and hands the parsed list of
 * OpenLiveListEntity to the listener with code 0. The type, the page number and a fixed page size
 * of 10 are sent as separate string parameters rather than as a JSON entity. A failing server code
 * forwards the server's message. A null result, a network failure or a reported error gives the
 * friendly string resource instead.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.OpenLiveListEntity;
import com.pelrolio.judicial.interactor.OpenLiveListInteractor;
import com.pelrolio.judicial.view.OpenLiveListView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class OpenLiveListInteractorImpl implements OpenLiveListInteractor{
    private Context context;
    private BaseMultiLoadedListener<ArrayList<OpenLiveListEntity>> listener;
    private OpenLiveListView openLiveListView;

    public OpenLiveListInteractorImpl(Context context,OpenLiveListView openLiveListView, BaseMultiLoadedListener<ArrayList<OpenLiveListEntity>> listener){
        this.context = context;
        this.openLiveListView = openLiveListView;
        this.listener = listener;
    }


    @Override
    public void loadData(String tag, String liveType, int pageIndex) {

        // liveType is sent under the key broadcaseTypeId. The page number becomes a string by
        // concatenation with an empty string, so pageIndex 3 is sent as "3". The page size is
        // fixed at "10", so callers move through pages only by changing pageIndex.
        new HttpClient.Builder().tag(tag)
                .url("api/other/examlivebroadcast/anon/v2/mobile/get/list")
                .params("broadcaseTypeId",liveType)
                .params("pageNum",pageIndex+"")
                .params("pageSize","10")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<OpenLiveListEntity>>>() {
                }.getType())
                .build().
                post(context, new OnResultListener<BaseResultEntity<ArrayList<OpenLiveListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<OpenLiveListEntity>> arrayListBaseResultEntity) {
                        // A null parse result cannot carry a server message, so only this branch
                        // falls back to the friendly resource.
                        if (arrayListBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(arrayListBaseResultEntity.getCode())) {
                                listener.onSuccess(0, arrayListBaseResultEntity.getData());
                            } else {
                                // For a failing code, the server's message reaches the listener
                                // instead of the friendly resource.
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
}
